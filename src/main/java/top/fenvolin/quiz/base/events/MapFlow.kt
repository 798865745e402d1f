package top.fenvolin.quiz.base.events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFlow(val upstream: Flow<Any?>): Flow<Event> {

    override suspend fun collect(collector: FlowCollector<Event>) {
        upstream.collect(MapCollector(collector))
    }

    class MapCollector(private val collector: FlowCollector<Event>): FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // The cast throws on any value that is not an Event, so the upstream must already be
            // free of such values, for example by passing through FilterFlow.
            collector.emit(value as Event)
        }
    }
}
