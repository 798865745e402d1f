/*
 * Shows a centered dialog with the current lives count, a refill countdown and a button that plays
 * a rewarded ad. onViewCreated binds the view model's LiveData to the binding fields and starts
 * the icon animation. It also sets closeListener, which the view model calls when the ad closes.
 * Ads are set up and requested only when lives are not 3. The outcome reaches the parent through
 * the "lives" fragment result, and onDestroyView cancels the animation.
 */
package top.fenvolin.quiz.ui.lives

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import top.fenvolin.quiz.base.TransitionFragment
import top.fenvolin.quiz.base.events.Event
import top.fenvolin.quiz.base.events.EventBus
import top.fenvolin.quiz.base.events.EventType
import top.fenvolin.quiz.binding.DialogLivesBinding
import top.fenvolin.travel.R

class LivesDialog : TransitionFragment<LivesViewModel, DialogLivesBinding>() {
    private var winAnimation: Animation? = null

    override val viewModelClass: Class<LivesViewModel> = LivesViewModel::class.java

    override val layoutId: Int = R.layout.dialog_lives

    // data binding variable id of the view model
    override val variableId: Int = 36

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before super inflates the layout, so the dialog window draws no background of its
        // own behind the layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        winAnimation?.cancel()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        val size = Point()
        val display = window?.windowManager?.defaultDisplay
        display?.getSize(size)
        val width = size.x
        // Done in onStart because the dialog window exists by then. The width is 80% of the
        // display width, so a 1080 px wide display gives 864 px, and the height wraps the content.
        window?.setLayout((width * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.backButton?.setOnClickListener { onCloseClicked(it) }
        binding?.actionButton?.setOnClickListener { onRefillClicked(it) }
        viewModel.secondsLeft.observe(viewLifecycleOwner, { onTimeChanged(it) })
        viewModel.lives.observe(viewLifecycleOwner, { onLivesChanged(it) })
        // Seeds livesCount with the current value right away instead of waiting for the observer's
        // first callback.
        viewModel.lives.value?.let { viewModel.livesCount.set(it) }
        winAnimation = binding?.iconView?.let { animateView(it, R.anim.anim_win, true) }
        // Runs when the ad closes. Lives are refilled only when ok is true. The parent receives
        // the "lives" result with "ok" either way, and dismiss() runs even if either step throws.
        viewModel.closeListener = { ok ->
            lifecycleScope.launch {
                try {
                    if (ok) viewModel.refillLives()
                    parentFragmentManager.setFragmentResult("lives", Bundle().apply { putBoolean("ok", ok) })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dismiss()
            }
        }
        // At 3 lives no ad is initialised or requested, so adAvailable keeps its default of false.
        if (viewModel.lives.value != 3) {
            activity?.let { viewModel.initAds(it) }
            viewModel.requestAd()
        }
        // missingLives counts the used lives stored in prefs, and when it is zero the countdown
        // text is hidden.
        if (viewModel.missingLives == 0) viewModel.timerText.set(null)
    }

    private fun onCloseClicked(view: View) {
        // The click event is emitted in a coroutine, and dismiss() does not wait for it.
        lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
        dismiss()
    }

    private fun onRefillClicked(view: View) {
        lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
        viewModel.showRewardedAd()
    }

    private fun onTimeChanged(time: Int) {
        viewModel.updateTimer(time)
    }

    private fun onLivesChanged(lives: Int) {
        viewModel.livesCount.set(lives)
        // At 3 lives the countdown text is cleared.
        if (lives == 3) viewModel.timerText.set(null)
    }


    companion object {
        private val TAG = "dialog_lives_tag"

        val tag: String
            get() = TAG

        /**
         * Any fragment already registered under the tag is removed before a new dialog is shown
         * under that same tag.
         */
        fun show(fm: FragmentManager) = fm.run {
            findFragmentByTag(tag)?.let { beginTransaction().remove(it).commit() }
            LivesDialog().show(this, tag)
        }
    }
}
