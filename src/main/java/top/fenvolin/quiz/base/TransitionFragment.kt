package top.fenvolin.quiz.base

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentTransaction
import top.fenvolin.quiz.base.fragment.BaseFragment

abstract class TransitionFragment<VM : BaseViewModel, DataBinding : ViewDataBinding> : BaseFragment<VM, DataBinding>() {

    /**
     * Adds this fragment under the given tag, and allowStateLoss picks which of the two calls ends the
     * transaction. An IllegalStateException from either is logged and returned as -1.
     */
    fun commitTransaction(transaction: FragmentTransaction,
                          tag: String?,
                          allowStateLoss: Boolean): Int {
        transaction.add(this, tag)
        return try {
            if (allowStateLoss) {
                transaction.commitAllowingStateLoss()
            } else {
                transaction.commit()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            -1
        }
    }

    /**
     * Looping animations repeat forever. fillAfter keeps the last frame, and the animation is
     * returned so callers can stop it.
     */
    fun animateView(view: View, animRes: Int, isLooping: Boolean): Animation {
        val animation = AnimationUtils.loadAnimation(requireContext(), animRes)
        if (isLooping) {
            animation.repeatMode = Animation.RESTART
            animation.repeatCount = Animation.INFINITE
        }
        animation.fillAfter = true
        view.startAnimation(animation)
        return animation
    }
}
