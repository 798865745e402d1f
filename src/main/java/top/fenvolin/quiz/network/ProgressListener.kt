/*
 * Callback for read progress: running total, expected length, latest read count and completion
 * flag.
 */
package top.fenvolin.quiz.network

interface ProgressListener {
    fun onProgress(totalBytesRead: Long, contentLength: Long, bytesRead: Long, done: Boolean)
}
