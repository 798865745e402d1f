/*
 * Checks that FilterFlow followed by MapFlow over EventBus's flow passes on only Event values,
 * ignoring a null and a plain string.
 */
package top.fenvolin.quiz.base.events

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

class EventBusTest {
    @Test
    fun onlyEventsReachTheCollector() = runBlocking {
        // UNDISPATCHED starts collecting before the first emit; each yield lets the collector take
        // the value just sent.
        val first = async(start = CoroutineStart.UNDISPATCHED) {
            MapFlow(FilterFlow(EventBus.flow.asFlow())).first()
        }
        EventBus.emit(null)
        yield()
        EventBus.emit("not an event")
        yield()
        EventBus.emit(Event(EventType.CLICK))
        assertEquals(EventType.CLICK, first.await().type)
    }
}
