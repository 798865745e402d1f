/*
 * Observable state of one answer button. Each property setter stores the new value and then calls
 * notifyChange, which tells bound views that every property may have changed, so any single
 * assignment refreshes the whole button.
 */
package top.fenvolin.quiz.core.model

import androidx.databinding.BaseObservable
import top.fenvolin.quiz.utils.ClickAction

/**
 * One of the four answer buttons of the game screen. Every change notifies the bound layout.
 */
class AnswerOption : BaseObservable() {
    var label: String = ""
        set(value) { field = value; notifyChange() }
    var isCorrect: Boolean = false
        set(value) { field = value; notifyChange() }
    var isSelected: Boolean = false
        set(value) { field = value; notifyChange() }
    var isHighlighted: Boolean = false
        set(value) { field = value; notifyChange() }
    var isHidden: Boolean = false
        set(value) { field = value; notifyChange() }
    private var clickAction: ClickAction? = null

    /**
     * Null until setClickAction is first called; the setter accepts only a non-null action.
     */
    fun getClickAction(): ClickAction? = clickAction

    fun setClickAction(action: ClickAction) {
        clickAction = action
        notifyChange()
    }
}
