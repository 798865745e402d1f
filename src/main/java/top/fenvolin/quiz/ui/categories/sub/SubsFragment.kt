/*
 * Shows one category's sub-categories in a list and decides what each tap does: open the game,
 * show the lives or coins dialog, or show the completion or clear-progress dialog. onViewCreated
 * attaches the adapter held by the view model and copies the view model's lives and coins LiveData
 * into its observable fields. It then installs the click handlers and, last, loads the list from
 * the navigation argument. onResume refreshes slots and coins and copies the parent's premium flag
 * into loadingState, which the item-click check reads. Each click first launches a CLICK emit on
 * the EventBus and goes on without waiting for it.
 */
package top.fenvolin.quiz.ui.categories.sub

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.fenvolin.quiz.base.CustomAlertDialog
import top.fenvolin.quiz.base.DelayedAnimationFragment
import top.fenvolin.quiz.base.events.Event
import top.fenvolin.quiz.base.events.EventBus
import top.fenvolin.quiz.base.events.EventType
import top.fenvolin.quiz.binding.FragmentSubsBinding
import top.fenvolin.quiz.data.models.Category
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.quiz.ui.coins.CoinsDialog
import top.fenvolin.quiz.ui.lives.LivesDialog
import top.fenvolin.quiz.utils.ClickAction
import top.fenvolin.travel.R

class SubsFragment : DelayedAnimationFragment<SubCategoriesViewModel, FragmentSubsBinding>() {
    override val viewModelClass = SubCategoriesViewModel::class.java
    override val layoutId: Int = R.layout.fragment_subs
    override val variableId: Int = 36

    override fun onResume() {
        super.onResume()
        // These refreshes run on every resume, so counts changed in the lives or coins dialogs or
        // in the game show up on return.
        viewModel.updateRemainingSlots()
        viewModel.refreshCoins()
        // Because loadingState takes the parent's premium flag, a premium parent lets items open
        // even with remainingSlots at zero.
        viewModel.loadingState.set(parentViewModel.isPremium.get())
    }

    override fun onDestroyView() {
        // The adapter lives on in the view model: the list that goes stops observing it.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = viewModel.subCategoryAdapter
        // The adapter may already hold items from an earlier view, so a full rebind makes the new
        // list draw them at once.
        viewModel.subCategoryAdapter.notifyDataSetChanged()
        viewModel.livesCount.observe(viewLifecycleOwner) {
            // The click handler reads remainingSlots synchronously, so it is kept in step with the
            // displayed state. For example, a lives count of 0 makes the next tap show the lives
            // dialog unless loadingState is true.
            viewModel.remainingSlots = it
            viewModel.remainingSlotsState.set(it)
        }
        viewModel.coinsCount.observe(viewLifecycleOwner) {
            viewModel.coinsState.set(it)
        }
        binding?.homeButton?.setOnClickListener {
            lifecycleScope.launch {
                // The emit runs in lifecycleScope while the back press below happens straight
                // away, so the two are not ordered.
                EventBus.emit(Event(EventType.CLICK))
            }
            (activity as MainActivity).handleBackPress()
        }
        binding?.livesLayout?.setOnClickListener {
            lifecycleScope.launch {
                EventBus.emit(Event(EventType.CLICK))
            }
            showLivesDialog()
        }
        binding?.coinsLayout?.setOnClickListener {
            lifecycleScope.launch {
                EventBus.emit(Event(EventType.CLICK))
            }
            showCoinsDialog()
        }
        // Set on every view creation because the lambda captures this fragment's activity and
        // lifecycleScope, and the adapter outlives the view.
        viewModel.subCategoryAdapter.onItemClick = { category ->
            lifecycleScope.launch {
                EventBus.emit(Event(EventType.CLICK))
            }
            if (viewModel.hasQuestionsLeft(category.id)) {
                // An item with questions opens the game only while remainingSlots is above zero or
                // loadingState.get() returns true; otherwise the lives dialog is shown instead of
                // navigating.
                if (viewModel.remainingSlots <= 0 && !viewModel.loadingState.get()) {
                    showLivesDialog()
                } else {
                    viewModel.trackSubCategoryOpen(category.id)
                    (activity as MainActivity).navigateTo(
                        SubsFragmentDirections.actionSubsFragmentToGameFragment(category.id)
                    )
                }
            } else {
                // An item with no questions left records the tap and shows the completion dialog
                // instead of opening the game.
                viewModel.trackCategoryTap(category.id)
                showCompleteDialog()
            }
        }

        viewModel.subCategoryAdapter.onInfoClick = { item ->
            lifecycleScope.launch {
                EventBus.emit(Event(EventType.CLICK))
            }
            showClearDialog(item)
        }
        // With no arguments nothing is loaded; loading runs after the handlers are set, so items
        // that appear are already clickable.
        arguments?.let {
            val args = SubsFragmentArgs.fromBundle(it)
            viewModel.loadSubCategories(args.categoryId)
        }
    }

    private fun showCoinsDialog() {
        // The listener is registered before the dialog is shown, so an early result is not missed.
        // On first delivery it clears both the stored result and itself, so it fires once per
        // dialog. Only a result with ok set to true spins the coins view, after a 200 ms pause.
        childFragmentManager.setFragmentResultListener("coins", this) { requestKey, result ->
            childFragmentManager.clearFragmentResult("coins")
            childFragmentManager.clearFragmentResultListener("coins")
            if (requestKey == "coins" && result.getBoolean("ok")) {
                lifecycleScope.launch {
                    delay(200L)
                    try {
                        // If the view is gone during the pause, binding is null and nothing
                        // animates; any animation error is printed, not thrown.
                        binding?.coinsLayout?.let {
                            startViewAnimation(it, R.anim.anim_rotate_single, false)
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
        CoinsDialog.show(childFragmentManager)
    }

    private fun showLivesDialog() {
        // Same one-shot result pattern as the coins dialog, keyed "lives" and animating the lives
        // view instead.
        childFragmentManager.setFragmentResultListener("lives", this) { requestKey, result ->
            childFragmentManager.clearFragmentResult("lives")
            childFragmentManager.clearFragmentResultListener("lives")
            if (requestKey == "lives" && result.getBoolean("ok")) {
                lifecycleScope.launch {
                    delay(200L)
                    try {
                        binding?.livesLayout?.let {
                            startViewAnimation(it, R.anim.anim_rotate_single, false)
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
        LivesDialog.show(childFragmentManager)
    }

    private fun showClearDialog(category: Category) {
        // Each call builds a new dialog. If createDialog returns null, no variables are set but
        // showDialog is still called.
        val customAlertDialog = CustomAlertDialog(requireContext())
        val dialogBinding = customAlertDialog.createDialog(R.layout.dialog_hint)
        dialogBinding?.apply {
            setVariable(8, ClickAction {
                customAlertDialog.dismiss()
                lifecycleScope.launch {
                    EventBus.emit(Event(EventType.CLICK))
                }
            })
            setVariable(1, ClickAction {
                customAlertDialog.dismiss()
                lifecycleScope.launch {
                    EventBus.emit(Event(EventType.CLICK))
                }
                // The category is passed to clearCategory only from this confirming action; the
                // other action just dismisses.
                viewModel.clearCategory(category)
            })
            setVariable(32, getString(R.string.clear_cat_title))
            // The category's title is formatted into the message, so the user sees which category
            // will be cleared.
            setVariable(21, getString(R.string.clear_cat_message, category.title))
            setVariable(5, getString(R.string.clear_cat_button))
        }
        customAlertDialog.showDialog()
    }

    private fun showCompleteDialog() {
        val customAlertDialog = CustomAlertDialog(requireContext())
        val dialogBinding = customAlertDialog.createDialog(R.layout.dialog_complete)
        // Both actions dismiss the dialog first; the second then navigates to the more-apps
        // screen, and the first only closes it.
        dialogBinding?.apply {
            setVariable(23, ClickAction {
                customAlertDialog.dismiss()
                lifecycleScope.launch {
                    EventBus.emit(Event(EventType.CLICK))
                }
            })
            setVariable(22, ClickAction {
                customAlertDialog.dismiss()
                lifecycleScope.launch {
                    EventBus.emit(Event(EventType.CLICK))
                }
                (activity as MainActivity).navigateTo(
                    SubsFragmentDirections.actionSubsFragmentToMoreAppsFragment()
                )
            })
        }
        customAlertDialog.showDialog()
    }
}
