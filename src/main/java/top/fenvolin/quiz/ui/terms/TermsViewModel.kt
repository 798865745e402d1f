/*
 * Gives the terms dialog raw resource text by id, delegating to ResourceProvider's readRawText.
 */
package top.fenvolin.quiz.ui.terms

import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.analytics.ResourceProvider

class TermsViewModel(
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    fun getResourceString(id: Int): String = resourceProvider.readRawText(id)
}
