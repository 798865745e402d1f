/*
 * Shows the premium screen, starts a purchase when the button is tapped and copies the purchase
 * result into the parent view model's premium flag. The result arrives as a live event observed
 * with the view's lifecycle, so observation stops when the view is destroyed. On each resume the
 * local purchasing flag is reset from the parent's premium state.
 */
package top.fenvolin.quiz.ui.premium

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import top.fenvolin.quiz.base.DelayedAnimationFragment
import top.fenvolin.quiz.base.events.Event
import top.fenvolin.quiz.base.events.EventBus
import top.fenvolin.quiz.base.events.EventType
import top.fenvolin.quiz.binding.FragmentPremiumBinding
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.travel.R

class PremiumFragment : DelayedAnimationFragment<PremiumViewModel, FragmentPremiumBinding>() {

    override val variableId: Int = 36
    override val layoutId: Int = R.layout.fragment_premium
    override val viewModelClass: Class<PremiumViewModel> = PremiumViewModel::class.java

    override fun onResume() {
        super.onResume()
        viewModel.purchasing.set(parentViewModel.isPremium.get())
    }

    private fun onBackClicked(view: View) {
        lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
        (activity as MainActivity).handleBackPress()
    }

    private fun onPurchaseClicked(view: View) {
        lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
        // The billing flow needs an activity. If the fragment is detached, activity is null and no
        // purchase starts.
        activity?.let(viewModel::purchase)
    }

    private fun onPremiumStateChanged(enabled: Boolean) {
        parentViewModel.isPremium.set(enabled)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.backButton?.setOnClickListener { onBackClicked(it) }
        binding?.purchaseButton?.setOnClickListener { onPurchaseClicked(it) }
        viewModel.state.status.observe(viewLifecycleOwner) { onPremiumStateChanged(it) }
        binding?.icon?.let { startViewAnimation(it, R.anim.anim_rotate, true) }
    }
}
