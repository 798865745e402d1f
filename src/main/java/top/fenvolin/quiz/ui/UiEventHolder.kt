/*
 * Wraps one SingleLiveEvent of Unit? and exposes it through getEvents.
 */
package top.fenvolin.quiz.ui

import top.fenvolin.quiz.base.DefaultEventHolder
import top.fenvolin.quiz.base.events.SingleLiveEvent

class UiEventHolder : DefaultEventHolder() {

    private val events = SingleLiveEvent<Unit?>()

    fun getEvents() = events
}
