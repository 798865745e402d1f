/*
 * Shows a list of categories through an adapter held by the view model, and turns each tap into
 * navigation, a lives dialog or a completion dialog. The coins and lives dialogs report back
 * through the child fragment manager under the keys "coins" and "lives". A confirmed result then
 * spins the matching header layout. Lives and coins LiveData are copied into observable fields on
 * the view model, and onResume refreshes those counts each time the screen returns.
 */
package top.fenvolin.quiz.ui.categories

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
import top.fenvolin.quiz.binding.FragmentCategoriesBinding
import top.fenvolin.quiz.data.models.Category
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.quiz.ui.coins.CoinsDialog
import top.fenvolin.quiz.ui.lives.LivesDialog
import top.fenvolin.quiz.utils.ClickAction
import top.fenvolin.travel.R

class CategoriesFragment :
    DelayedAnimationFragment<CategoriesViewModel, FragmentCategoriesBinding>() {

    override val viewModelClass: Class<CategoriesViewModel> = CategoriesViewModel::class.java
    override val layoutId: Int = R.layout.fragment_categories
    override val variableId: Int = 36

    /**
     * The click event is emitted in its own coroutine, so the dialog opens without waiting for the
     * emit to finish.
     */
    private fun onCoinsClick(view: View) {
        lifecycleScope.launch {
            EventBus.emit(Event(EventType.CLICK))
        }
        showCoinsDialog()
    }

    private fun showCoinsDialog() {
        // The listener is registered again before every show, with this fragment as its lifecycle
        // owner, because onCoinsResult removes it after the first result.
        childFragmentManager.setFragmentResultListener(
            "coins", this
        ) { key, bundle ->
            onCoinsResult(key, bundle)
        }
        CoinsDialog.show(childFragmentManager)
    }

    private fun onCoinsResult(key: String, bundle: Bundle) {
        // Clearing both the stored result and the listener makes each registration handle one
        // result only, and a stale result cannot fire on the next show.
        childFragmentManager.clearFragmentResult("coins")
        childFragmentManager.clearFragmentResultListener("coins")

        // A missing "ok" entry reads as false, so a dialog closed without confirming triggers no
        // animation.
        if (key == "coins" && bundle.getBoolean("ok")) {
            lifecycleScope.launch {
                // The animation starts 200 ms after the result arrives. By then the view may be
                // gone, hence the null-tolerant binding access, and any animation exception is
                // only printed.
                delay(200)
                try {
                    binding?.coinsLayout?.let { startViewAnimation(it, R.anim.anim_rotate_single, false) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Lives follow the same one-shot result pattern as coins, under the "lives" key.
     */
    private fun showLivesDialog() {
        childFragmentManager.setFragmentResultListener("lives", this) { key, bundle ->
            onLivesResult(key, bundle)
        }
        LivesDialog.show(childFragmentManager)
    }

    private fun onLivesResult(key: String, bundle: Bundle) {
        childFragmentManager.clearFragmentResult("lives")
        childFragmentManager.clearFragmentResultListener("lives")

        if (key == "lives" && bundle.getBoolean("ok")) {
            lifecycleScope.launch {
                delay(200)
                try {
                    binding?.livesLayout?.let { startViewAnimation(it, R.anim.anim_rotate_single, false) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Asks for confirmation before clearing a category. Both buttons dismiss the dialog and emit a
     * click.
     */
    private fun showClearDialog(category: Category) {
        val dialog = CustomAlertDialog(requireContext())

        val binding = dialog.createDialog(R.layout.dialog_hint)
        // Data-binding variable ids of the dialog_hint layout
        binding?.apply {
            setVariable(8, ClickAction {
                dialog.dismiss()
                lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
            })
            setVariable(1, ClickAction {
                dialog.dismiss()
                lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
                // The category is cleared only from this button, after the dialog is dismissed.
                viewModel.clearCategory(category)
            })
            setVariable(32, getString(R.string.clear_cat_title))
            // The message string is formatted with the category title.
            setVariable(21, getString(R.string.clear_cat_message, category.title))
            setVariable(5, getString(R.string.clear_cat_button))
        }
        dialog.showDialog()
    }

    /**
     * Shown when a leaf category has no questions left. The second action leaves this screen for
     * the more-apps destination.
     */
    private fun showCompleteDialog() {
        val dialog = CustomAlertDialog(requireContext())
        val binding = dialog.createDialog(R.layout.dialog_complete)
        // Data-binding variable ids of the dialog_complete layout
        binding?.apply {
            setVariable(23, ClickAction {
                dialog.dismiss()
                lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
            })
            setVariable(22, ClickAction {
                dialog.dismiss()
                lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
                (activity as MainActivity).navigateTo(
                    CategoriesFragmentDirections.actionCategoriesFragmentToMoreAppsFragment()
                )
            })
        }
        dialog.showDialog()
    }

    private fun onLivesChanged(lives: Int){
        // The plain field feeds the tap check in onItemClick, and the observable field drives the
        // bound layout.
        viewModel.remainingSlots = lives
        viewModel.remainingSlotsState.set(lives)
    }

    private fun onCoinsChanged(coins: Int){
        viewModel.coinsState.set(coins)
    }

    private fun onBackClick(view: View){
        lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
        (activity as MainActivity).handleBackPress()
    }

    private fun onLivesButtonClick(view: View){
        lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
        showLivesDialog()
    }

    fun setupGuide(view: View) {
        (activity as? MainActivity)?.screenGuide?.highlightFor(this, view)
    }

    override fun onDestroyView() {
        // The adapter lives on in the view model: the list that goes stops observing it.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        // The adapter outlives the view, so it is attached to each new RecyclerView and fully
        // rebound.
        binding?.recyclerView?.adapter = viewModel.categoryAdapter
        viewModel.categoryAdapter.notifyDataSetChanged()

        // Observers bound to viewLifecycleOwner are dropped with the view and added again on the
        // next onViewCreated.
        viewModel.livesCount.observe(viewLifecycleOwner) { onLivesChanged(it) }

        viewModel.coinsCount.observe(viewLifecycleOwner) { onCoinsChanged(it) }

        binding?.backButton?.setOnClickListener { onBackClick(it) }
        binding?.livesLayout?.setOnClickListener { onLivesButtonClick(it) }
        binding?.coinsLayout?.setOnClickListener { onCoinsClick(it) }

        // Parents open their sub-list. For a leaf with questions left, remainingSlots 0 and
        // loadingState false show the lives dialog. With loadingState true, the game opens even at
        // 0 slots. Leaves with nothing left show the completion dialog.
        viewModel.categoryAdapter.onItemClick = { category ->
            lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
            if (category.hasChildren) {
                (activity as MainActivity).navigateTo(
                    CategoriesFragmentDirections.actionCategoriesFragmentToSubsFragment(
                        category.id
                    )
                )
            } else {
                if (viewModel.hasQuestionsLeft(category.id)) {
                    if (viewModel.remainingSlots <= 0 && !viewModel.loadingState.get()) {
                        showLivesDialog()
                    } else {
                        viewModel.trackCategoryOpen(category.id)
                        (activity as MainActivity).navigateTo(
                            CategoriesFragmentDirections.actionCategoriesFragmentToGameFragment(
                                category.id
                            )
                        )
                    }
                } else {
                    // Taps on finished categories are tracked separately from opens.
                    viewModel.trackCategoryTap(category.id)
                    showCompleteDialog()
                }
            }
        }

        // The info action on a row leads to the clear dialog, not to navigation.
        viewModel.categoryAdapter.onInfoClick = { category ->
            lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
            showClearDialog(category)
        }

        setupGuide(view)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, for example after returning from a game, so that slots and coins
        // reflect changes made elsewhere.
        viewModel.updateRemainingSlots()
        viewModel.refreshCoins()

        // loadingState mirrors the parent's premium flag, which the tap check above uses to bypass
        // the lives limit.
        viewModel.loadingState.set(parentViewModel.isPremium.get())

        viewModel.setRandomTitle(getString(R.string.random_questions))
    }

}
