/*
 * Wraps a no-argument lambda that invoke runs on every call.
 */
package top.fenvolin.quiz.utils

class ClickAction(private val action: () -> Unit) {

    fun invoke() {
        action.invoke()
    }
}
