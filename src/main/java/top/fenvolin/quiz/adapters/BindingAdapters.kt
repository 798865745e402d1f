package top.fenvolin.quiz.adapters

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import top.fenvolin.quiz.utils.ClickAction

/**
 * Minimal stand-in (branch g4) so HistoryQuestionBinding2 compiles; g3 writes the real one.
 */
object BindingAdapters {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setClickAction(view: View, action: ClickAction?) {
        view.setOnClickListener(action?.let { View.OnClickListener { action.invoke() } })
    }

    @JvmStatic
    fun loadImage(view: ImageView, image: String?) {
        if (!image.isNullOrEmpty()) {
            Glide.with(view).load("https://quiz-content.example/travel/images/question/$image").into(view)
        }
    }
}
