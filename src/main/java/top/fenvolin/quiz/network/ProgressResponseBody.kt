/*
 * Wraps an OkHttp response body so that reading it reports progress to a ProgressListener.
 * contentLength and contentType are passed straight through to the wrapped body. source() wraps
 * the wrapped body's source only once and caches the buffered result, so repeated calls share one
 * stream and one running total.
 */
package top.fenvolin.quiz.network

import okhttp3.ResponseBody

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

class ProgressResponseBody(val responseBody: ResponseBody?, val progressListener: ProgressListener) : ResponseBody() {
    private var bufferedSource: BufferedSource? = null
    override fun contentLength() = responseBody!!.contentLength()
    override fun contentType() = responseBody!!.contentType()
    override fun source(): BufferedSource =
        bufferedSource ?: wrapSource(responseBody!!.source()).buffer().also { bufferedSource = it }

    // Reports the running byte count to the listener on every read.
    private fun wrapSource(delegate: Source): Source {
        return object : ForwardingSource(delegate) {
            private var totalBytesRead = 0L
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // End of stream returns -1, which is not added to the total, and the last callback
                // then has done set to true. For example, a 300-byte body read as 200 and then 100
                // reports totals 200, 300 and 300.
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0
                progressListener.onProgress(
                    totalBytesRead,
                    responseBody!!.contentLength(),
                    bytesRead,
                    bytesRead == -1L
                )
                return bytesRead
            }
        }
    }
}
