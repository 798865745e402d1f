/*
 * Builds an AlertDialog around a data-bound layout placed inside a shared frame, and lets callers
 * cancel, dismiss and show it. createDialog must run before showDialog, cancel or dismiss, because
 * those use the lateinit dialog and throw UninitializedPropertyAccessException otherwise.
 * showDialog flushes pending bindings, shows the dialog, then sets its width to 85% of the screen.
 */
package top.fenvolin.quiz.base

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import top.fenvolin.travel.R

class CustomAlertDialog(private val context: Context) : DialogInterface {
    private lateinit var instance: AlertDialog
    private var binding: ViewDataBinding? = null

    fun getBinding(): ViewDataBinding? {
        return binding
    }

    fun createDialog(layoutId: Int, cancelEvent: (() -> Unit)? = null): ViewDataBinding? {
        val container = View.inflate(context, R.layout.custom_base_alert_dialog, null) as FrameLayout
        // attachToParent is false, so the next line adds the root to the content frame itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, container, false)
        container.findViewById<FrameLayout>(R.id.content).addView(binding?.root)
        this.instance = AlertDialog.Builder(context)
                .setView(container)
                .create()
        // Only a cancel, such as back or an outside tap, fires cancelEvent; dismiss does not.
        instance.setOnCancelListener { notifyCancel(cancelEvent, it) }
        // The transparent window background lets the frame layout's own background show.
        instance.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return binding
    }

    private fun notifyCancel(cancelEvent: (() -> Unit)?, dialogInterface: DialogInterface) {
        if (cancelEvent != null) {
            cancelEvent()
        }
    }

    override fun cancel() {
        instance.cancel()
    }

    override fun dismiss() {
        instance.dismiss()
    }

    fun showDialog(): AlertDialog {
        val dialog = this.instance
        try {
            getBinding()?.executePendingBindings()
            dialog.show()
            dialog.window?.let {
                // Example: a 1080 px wide screen gives (1080 * 0.85).toInt() = 918 px.
                val width = (Resources.getSystem().displayMetrics.widthPixels * 0.85).toInt()
                it.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return dialog
    }
}
