package top.fenvolin.quiz.adapters

import android.view.View

/**
 * Static binding adapters called by the binding classes.
 */
object BindingAdapters {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
