/*
 * Supplies the privacy dialog with raw resource text, read by id through ResourceProvider.
 */
package top.fenvolin.quiz.ui.privacy

import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.analytics.ResourceProvider

class PrivacyViewModel(
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    fun getResourceString(id: Int): String = resourceProvider.readRawText(id)
}
