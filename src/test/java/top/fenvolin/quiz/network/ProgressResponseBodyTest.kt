/*
 * Reads a 20,000-byte body through ProgressResponseBody and checks each report: the full content
 * length every time, a running total, and done set only on the final report.
 */
package top.fenvolin.quiz.network

import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ProgressResponseBodyTest {
    @Test
    fun reportsRunningTotalUntilDone() {
        val reports = mutableListOf<Pair<Long, Boolean>>()
        val body = ProgressResponseBody("x".repeat(20_000).toResponseBody(), object : ProgressListener {
            override fun onProgress(totalBytesRead: Long, contentLength: Long, bytesRead: Long, done: Boolean) {
                assertEquals(20_000L, contentLength)
                reports.add(totalBytesRead to done)
            }
        })
        // Reading to the end is what produces the final report with done set.
        assertEquals(20_000, body.source().readUtf8().length)
        assertEquals(20_000L to true, reports.last())
        assertTrue(reports.dropLast(1).none { it.second })
    }
}
