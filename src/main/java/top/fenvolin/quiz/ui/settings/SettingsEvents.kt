/*
 * Holds a single live event, carrying no data, that fires on language change.
 */
package top.fenvolin.quiz.ui.settings

import top.fenvolin.quiz.base.FallbackEventHolder
import top.fenvolin.quiz.base.events.SingleLiveEvent

class SettingsEvents : FallbackEventHolder() {
    val events = SingleLiveEvent<Unit?>()


}
