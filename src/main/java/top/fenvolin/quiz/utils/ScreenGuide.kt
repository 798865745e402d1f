/*
 * Shows a FancyShowCaseView spotlight for each step registered under a screen's class, one at a
 * time. showStep takes the first step off the group's own list, shows it, and calls itself again
 * when that spotlight is dismissed or skipped. Because steps are removed from the registered list,
 * a later call for the same group finds it empty and goes straight to onAllStepsDone.
 */
package top.fenvolin.quiz.utils

import android.app.Activity
import android.view.View
import kotlin.reflect.KClass

class ScreenGuide(private val context: Activity) {

    class ScreenGroup(
        val screen: KClass<*>,
        val screenList: ArrayList<ScreenStep>
    )

    class ScreenStep(
        val targetId: Int,
        val copy: String,
        val isRoundedRect: Boolean
    )

    val screens = arrayListOf<ScreenGroup>()

    fun highlightFor(screen: Any, root: View) {
        val group = screens.filter { it.screen == screen::class }
        group.forEach { showStep(screen, it.screenList, root, true) }
    }

    private fun showStep(screen: Any, steps: ArrayList<ScreenStep>?, root: View, first: Boolean) {
        if (steps.isNullOrEmpty()) {
            // Screens that implement StepListener get onStepStart only when the first call finds
            // steps to show.
            if (screen is StepListener) screen.onAllStepsDone()
            return
        } else if (first && screen is StepListener)
            screen.onStepStart()
        val step = steps.first()
        steps.remove(step)
        val target = root.findViewById<View>(step.targetId)

        val builder = me.toptas.fancyshowcase.FancyShowCaseView.Builder(context)
        builder.focusOn(target)
        builder.title(step.copy)
        // Both callbacks move on to the next step.
        builder.dismissListener(object : me.toptas.fancyshowcase.listener.DismissListener {
            override fun onDismiss(id: String?) {
                showStep(screen, steps, root, first = false)
            }

            override fun onSkipped(id: String?) {
                showStep(screen, steps, root, first = false)
            }
        })
        builder.enableAutoTextPosition()
        // The spotlight is keyed by the target view's id, so the library shows each id only once.
        builder.showOnce(target.id.toString())
        if (step.isRoundedRect) builder.focusShape(me.toptas.fancyshowcase.FocusShape.ROUNDED_RECTANGLE)
        builder.build().show()
    }
}
