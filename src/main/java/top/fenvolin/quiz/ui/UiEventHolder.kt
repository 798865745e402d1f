package top.fenvolin.quiz.ui

import top.fenvolin.quiz.base.DefaultViewModel
import top.fenvolin.quiz.base.events.SingleLiveEvent

/**
 * Holds one SingleLiveEvent of Unit, a bare signal with no payload.
 */
class UiEventHolder : DefaultViewModel() {

    private val events = SingleLiveEvent<Unit?>()

    fun getEvents() = events
}
