/*
 * Lets a screen hear when ScreenGuide's steps start and when they all finish.
 */
package top.fenvolin.quiz.utils

interface StepListener {
    fun onStepStart()
    fun onAllStepsDone()
}
