package top.fenvolin.quiz.base.events

import kotlinx.coroutines.channels.ConflatedBroadcastChannel

object EventBus {
    // Seeded with a placeholder that is not an Event, so collectors skip it
    val flow = ConflatedBroadcastChannel<Any?>(Any())

    /**
     * A conflated channel keeps only the latest value, so a slow collector may miss earlier
     * events.
     */
    suspend fun emit(event: Any?) {
        flow.send(event)
    }
}
