/*
 * Wraps an upstream flow and passes on only values that are Event instances. collect wraps the
 * downstream collector in FilterCollector, so the check runs on each value as it arrives.
 */
package top.fenvolin.quiz.base.events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterFlow(val upstream: Flow<Any?>): Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FilterCollector(collector))
    }

    class FilterCollector(private val collector: FlowCollector<Any?>): FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // Any other value, including null, is dropped without notice.
            if(value is Event) {
                collector.emit(value)
            }
        }
    }
}
