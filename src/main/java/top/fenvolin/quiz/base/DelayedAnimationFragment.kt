/*
 * Fragment base that schedules a private hook 100 ms after its view is created. It also offers a
 * helper that runs a resource animation on a view.
 */
package top.fenvolin.quiz.base

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.databinding.ViewDataBinding
import top.fenvolin.quiz.base.fragment.BaseInjectFragment

abstract class DelayedAnimationFragment<VM : BaseViewModel, DataBinding : ViewDataBinding> : BaseInjectFragment<VM, DataBinding>() {


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting on the view runs the hook on the main thread once the delay passes.
        view.postDelayed({ onDelayedStart() }, 100)
    }

    private fun onDelayedStart() {}

    fun startViewAnimation(view: View, animRes: Int, isLooping: Boolean) {
        // requireContext throws IllegalStateException if the fragment is not attached.
        val animation = AnimationUtils.loadAnimation(requireContext(), animRes)
        // A looping animation restarts forever at a constant speed.
        if (isLooping) {
            animation.repeatMode = Animation.RESTART
            animation.repeatCount = Animation.INFINITE
            animation.interpolator = LinearInterpolator()
        }
        // Only one-shot animations keep their last frame; a looping one does not hold a final
        // state.
        animation.fillAfter = !isLooping
        view.startAnimation(animation)
    }
}
