/*
 * Shows a dialog-style fragment, bound to CoinsViewModel, that offers coins through a rewarded ad.
 * When the view is created it wires the buttons, mirrors the coin count into coinsField, installs
 * a result callback, and then initializes ads and registers the ad listener. When the ad closes,
 * the callback credits coins if a reward was earned, posts a "coins" fragment result and dismisses
 * the dialog. The companion's show removes any instance already present under the same tag.
 */
package top.fenvolin.quiz.ui.coins

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import top.fenvolin.quiz.base.TransitionFragment
import top.fenvolin.quiz.base.events.Event
import top.fenvolin.quiz.base.events.EventBus
import top.fenvolin.quiz.base.events.EventType
import top.fenvolin.quiz.binding.DialogCoinsBinding
import top.fenvolin.travel.R

class CoinsDialog : TransitionFragment<CoinsViewModel, DialogCoinsBinding>() {
    override val viewModelClass = CoinsViewModel::class.java
    override val layoutId = R.layout.dialog_coins
    override val variableId: Int = 36

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background means only the layout itself is drawn, without the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The !! throws a NullPointerException if the fragment is not hosted as a dialog.
        val window = dialog!!.window
        val size = Point()
        val display = window?.windowManager?.defaultDisplay
        display?.getSize(size)

        // For example, a display 1080 px wide gives a dialog 864 px wide, and its height wraps the
        // content.
        val width: Int = (size.x * 0.80).toInt()

        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set listeners
        binding?.btnOk?.setOnClickListener(::onOkClick)
        binding?.btnClose?.setOnClickListener(::onWatchClick)

        // Observe ViewModel changes
        viewModel.coins.observe(viewLifecycleOwner, ::onCoinsChanged)
        // Fills coinsField with any value already held, without waiting for the observer to fire.
        viewModel.coins.value?.let {
            viewModel.coinsField.set(it)
        }
        // Runs when the ad closes; dismiss sits outside the try, so the dialog closes even if
        // addCoins or posting the result throws.
        viewModel.resultListener = { success ->
            lifecycleScope.launch {
                try {
                    if (success) {
                        // Coins are credited only when the ad reported a reward.
                        viewModel.addCoins()
                    }
                    // The result is posted for both outcomes, so listeners on the parent fragment
                    // manager can read whether the reward was earned.
                    parentFragmentManager.setFragmentResult("coins", Bundle().apply { putBoolean("ok", success) })
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                dismiss()
            }
        }
        // Ads are initialized only while an activity is attached, but loadAd still runs and
        // registers the listener either way.
        activity?.let {
            viewModel.initAds(it)
        }
        // resultListener is already set at this point, so the listener that loadAd registers can
        // reach it on close.
        viewModel.loadAd()
    }

    private fun onOkClick(view: View) {
        lifecycleScope.launch {
            // The click event is emitted in a coroutine, and dismiss runs at once without waiting
            // for it.
            EventBus.emit(Event(EventType.CLICK))
        }
        dismiss()
    }

    private fun onWatchClick(view: View) {
        lifecycleScope.launch {
            EventBus.emit(Event(EventType.CLICK))
        }
        // The outcome arrives later through the ad listener's onClosed, which triggers
        // resultListener and the dismissal.
        viewModel.showRewardedAd()
    }

    private fun onCoinsChanged(coins: Int) {
        viewModel.coinsField.set(coins)
    }

    companion object {
        private const val TAG = "dialog_coins_tag"

        val tag: String
            get() = TAG

        fun newInstance(): CoinsDialog = CoinsDialog()

        fun show(fm: FragmentManager) {
            fm.beginTransaction().apply {
                // Drop a previously shown instance before showing a new one
                fm.findFragmentByTag(tag)?.let {
                    remove(it)
                }
            }.also {
                // Passes the transaction holding the removal, together with the tag, to
                // commitTransaction.
                newInstance().commitTransaction(it, tag, true)
            }
        }
    }
}
