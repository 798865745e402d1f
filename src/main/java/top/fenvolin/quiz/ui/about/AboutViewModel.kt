/*
 * Supplies a fixed version string through getVersion for the about screen.
 */
package top.fenvolin.quiz.ui.about

import top.fenvolin.quiz.base.BaseViewModel

class AboutViewModel : BaseViewModel() {

    private val version = "3.1.2"

    fun getVersion() = version
}
