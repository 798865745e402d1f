/*
 * Shows Android toasts from any thread, using a looper thread owned by this object for calls made
 * off the main thread.
 */
package top.fenvolin.quiz.analytics

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.widget.Toast

@SuppressLint("CheckResult")
class ToastPresenter(private val context: Context) {
    private val thread = HandlerThread("HandlerThread").apply { start() }
    private val handler: Handler = Handler(thread.looper)

    fun show(text: String) {
        show(text, Toast.LENGTH_SHORT)
    }

    @SuppressLint("ShowToast")
    fun show(text: String, length: Int) {
        // Main-thread calls show the toast at once; calls from other threads are posted to the
        // HandlerThread's looper, which Toast.makeText needs, rather than to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast(text, length)
        } else {
            handler.post { showToast(text, length) }
        }
    }

    private fun showToast(text: String, length: Int) {
        Toast.makeText(context, text, length).show()
    }

}
