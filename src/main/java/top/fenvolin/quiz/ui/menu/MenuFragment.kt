/*
 * Drives the main menu screen by wiring the header buttons, keeping the lives, coins and question
 * counters in the view model in step with observed data, and opening a popup menu, dialogs and
 * other screens. Most taps emit a CLICK event on the EventBus inside a coroutine launched in
 * lifecycleScope, so the handler goes on without waiting for the emit. The popupWindow field is
 * state shared across handlers: most navigation and dialog paths dismiss it first, and
 * onDestroyView clears it. Dialogs built with CustomAlertDialog get ClickAction handlers through
 * their binding, and outward links go through openPlayStore or openUrl.
 */
package top.fenvolin.quiz.ui.menu

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.fenvolin.quiz.base.CustomAlertDialog
import top.fenvolin.quiz.base.DelayedAnimationFragment
import top.fenvolin.quiz.base.events.Event
import top.fenvolin.quiz.base.events.EventBus
import top.fenvolin.quiz.base.events.EventType
import top.fenvolin.quiz.base.events.Logger
import top.fenvolin.quiz.binding.FragmentMenuBinding
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.quiz.ui.coins.CoinsDialog
import top.fenvolin.quiz.ui.lives.LivesDialog
import top.fenvolin.quiz.utils.ClickAction
import top.fenvolin.travel.R

class MenuFragment : DelayedAnimationFragment<MenuViewModel, FragmentMenuBinding>() {

    override val viewModelClass = MenuViewModel::class.java
    override val layoutId: Int = R.layout.fragment_menu
    override val variableId = 36
    /**
     * Holds the one open popup menu, or null when none is shown; dismissMenuPopup resets it, so a
     * second dismiss does nothing.
     */
    private var popupWindow: PopupWindow? = null

    override fun onResume() {
        super.onResume()
        // Re-reads the parent's premium flag on every resume, so a change made while another
        // screen was shown is picked up on return.
        viewModel.loading.set(parentViewModel.isPremium.get())
    }

    override fun onDestroyView() {
        // Dismisses the popup before the view goes away, so it does not outlive the view it was
        // shown over.
        dismissMenuPopup()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Click on menu button
        binding?.menuButton?.setOnClickListener { v ->
            onMenuButtonClick(v)
        }

        // Click on history button
        binding?.historyButton?.setOnClickListener { v ->
            onHistoryButtonClick(v)
        }

        // Click on lives button
        binding?.livesLayout?.setOnClickListener { v ->
            onLivesButtonClick(v)
        }

        // Click on coins button
        binding?.coinsLayout?.setOnClickListener { v ->
            onCoinsButtonClick(v)
        }

        // Click on shop button
        binding?.premiumBadge?.setOnClickListener { v ->
            onShopButtonClick(v)
        }

        // The observer updates livesCount on each new value, and the check below sets it at once
        // from any value already held, without waiting for the first callback.
        val livesEvent = viewModel.livesEvent
        livesEvent.observe(viewLifecycleOwner) { lives ->
            viewModel.livesCount.set(lives)
        }
        livesEvent.value?.let {
            viewModel.livesCount.set(it)
        }

        val coinsEvent = viewModel.coinsEvent
        coinsEvent.observe(viewLifecycleOwner) { coins ->
            viewModel.coinsCount.set(coins)
        }
        coinsEvent.value?.let {
            viewModel.coinsCount.set(it)
        }

        // Derives both counters from the question list; for 10 questions of which 3 have answered
        // > 0, currentTime becomes 10 and correctCount 3.
        viewModel.questions.observe(viewLifecycleOwner) { questions ->
            viewModel.currentTime.set(questions.size)
            viewModel.correctCount.set(questions.count { it.answered > 0 })
        }

        // Click on game button
        binding?.gameButton?.setOnClickListener { v ->
            onGameButtonClick(v)
        }

        setupGuide(view)

        // Starts sign-in only while the fragment is attached; with no activity the call is
        // skipped.
        activity?.let { viewModel.signIn(it) }

        // These two observers only log the sign-in state and player name.
        viewModel.signedIn.observe(viewLifecycleOwner) { logged -> Logger.logError(this, "observeLoggedIn  = $logged") }
        viewModel.playerName.observe(viewLifecycleOwner) { name -> Logger.logError(this, "name  = $name") }
        // Must run before showMenuAds, which reads this flag and shows the ads dialog only when it
        // is false.
        viewModel.loading.set(parentViewModel.isPremium.get())
        showMenuAds()

        binding?.bgLine?.let { startViewAnimation(it, R.anim.anim_cloud1, true) }
        binding?.bgPremiumRays1?.let { startViewAnimation(it, R.anim.anim_rotate, true) }
        binding?.bgPremiumRays2?.let { startViewAnimation(it, R.anim.anim_rotate, true) }
    }

    private fun onGameButtonClick(view: View) {
        lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
        showSyncOrPremiumDialog()
    }

    private fun onMenuButtonClick(view: View) {
        lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
        showMenuPopup()
    }

    private fun onHistoryButtonClick(view: View) {
        // Closes any open popup before leaving for the history screen, then logs the visit.
        dismissMenuPopup()
        lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
        (activity as MainActivity).navigateTo(MenuFragmentDirections.actionMenuFragmentToHistoryFragment())
        viewModel.logHistory()
    }

    private fun onLivesButtonClick(view: View) {
        dismissMenuPopup()
        // The listener is registered before the dialog is shown so it is ready for the result. It
        // clears both the stored result and itself on first delivery, so each tap handles at most
        // one result.
        childFragmentManager.setFragmentResultListener("lives", this) { requestKey, result ->
            childFragmentManager.clearFragmentResult("lives")
            childFragmentManager.clearFragmentResultListener("lives")
            Logger.logError(this, "xxx " + requestKey + " " + result)
            if (requestKey == "lives") {
                if (result.getBoolean("ok")) {
                    lifecycleScope.launch {
                        // Waits 200 ms before animating. If the view is destroyed in that time,
                        // binding is null, the !! throws, and the catch prints the error instead
                        // of crashing.
                        delay(200)

                        try {
                            startViewAnimation(binding?.livesLayout!!, R.anim.anim_rotate_single, false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        LivesDialog.show(childFragmentManager)
    }

    private fun onCoinsButtonClick(view: View) {
        dismissMenuPopup()
        // Same one-shot result handling as the lives dialog, keyed by "coins".
        childFragmentManager.setFragmentResultListener("coins", this) { requestKey, result ->
            childFragmentManager.clearFragmentResult("coins")
            childFragmentManager.clearFragmentResultListener("coins")
            if (requestKey == "coins") {
                if (result.getBoolean("ok")) {
                    lifecycleScope.launch {
                        delay(200)

                        try {
                            startViewAnimation(binding?.coinsLayout!!, R.anim.anim_rotate_single, false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        CoinsDialog.show(childFragmentManager)
    }

    private fun onShopButtonClick(view: View) {
        // Unlike the other header buttons, this path does not dismiss the popup before navigating.
        navigateToPremium()
        lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
        viewModel.logPremiumShow()
    }

    private fun navigateToCategories() {
        (activity as MainActivity).navigateTo(MenuFragmentDirections.actionMenuFragmentToCategoriesFragment())
    }

    private fun navigateToPremium() {
        (activity as MainActivity).navigateTo(MenuFragmentDirections.actionMenuFragmentToPremiumFragment())
    }

    private fun showMenuPopup() {
        // Dismissing first keeps at most one popup open when the menu button is tapped again.
        dismissMenuPopup()
        popupWindow = PopupWindow(context)
        val view = layoutInflater.inflate(R.layout.layout_menu, null, false)
        popupWindow?.setContentView(view)
        popupWindow?.setBackgroundDrawable(null)
        // With NO_GRAVITY the popup sits 20 px from the window's top-left corner. menuButton
        // supplies only the window token.
        popupWindow?.showAtLocation(binding?.menuButton, Gravity.NO_GRAVITY, 20, 20)

        // Click on settings button
        view.findViewById<View>(R.id.menu_settings).setOnClickListener {
            dismissMenuPopup()
            lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
            (activity as MainActivity).navigateTo(MenuFragmentDirections.actionMenuFragmentToSettingsFragment())
            viewModel.logSettings()
        }

        // Click on stats button
        view.findViewById<View>(R.id.menu_stats).setOnClickListener {
            dismissMenuPopup()
            lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
            (activity as MainActivity).navigateTo(MenuFragmentDirections.actionMenuFragmentToStatsFragment())
            viewModel.logStats()
        }

        // Click on about button
        view.findViewById<View>(R.id.menu_about).setOnClickListener {
            dismissMenuPopup()
            lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
            (activity as MainActivity).navigateTo(MenuFragmentDirections.actionMenuFragmentToAboutFragment())
            viewModel.logAbout()
        }

        // Click on facts button
        view.findViewById<View>(R.id.menu_facts).setOnClickListener {
            dismissMenuPopup()
            lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
            (activity as MainActivity).navigateTo(MenuFragmentDirections.actionMenuFragmentToFactsFragment())
            viewModel.logFacts()
        }

        // Click rate app button
        view.findViewById<View>(R.id.menu_rate_app).setOnClickListener {
            dismissMenuPopup()
            lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
            viewModel.logRateApp()
            context?.packageName?.let { openPlayStore(it) }
        }

        // Click on achievements button
        view.findViewById<View>(R.id.achievements).setOnClickListener {
            dismissMenuPopup()
            lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
            // Only an exact true shows the achievements. A false or not-yet-set value goes to
            // startSignIn instead.
            if (viewModel.signedIn.value == true) {
                viewModel.showAchievements(activity)
            } else {
                activity?.let { viewModel.startSignIn(it) }
            }
        }

        // Click on leaderboard button
        view.findViewById<View>(R.id.leaderboard).setOnClickListener {
            dismissMenuPopup()
            lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
            // Same rule as achievements: only an exact true opens the leaderboard, otherwise
            // sign-in starts.
            if (viewModel.signedIn.value == true) {
                viewModel.showLeaderboard(activity)
            } else {
                activity?.let { viewModel.startSignIn(it) }
            }
        }

        // Click on premium button
        view.findViewById<View>(R.id.premium).setOnClickListener {
            dismissMenuPopup()
            navigateToPremium()
            lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
            viewModel.logPremiumShow()
        }

        // Click on close button
        view.findViewById<View>(R.id.menu_close).setOnClickListener {
            dismissMenuPopup()
            lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
        }
    }

    /**
     * The safe cast makes this do nothing when the activity is not a MainActivity or has no
     * screenGuide.
     */
    fun setupGuide(view: View) {
        (activity as? MainActivity)?.screenGuide?.highlightFor(this, view)
    }

    private fun dismissMenuPopup() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    /**
     * Picks one of three outcomes. On first run, a sync dialog offers categories or settings.
     * Otherwise, if an interstitial may be shown, a premium dialog offers categories or premium.
     * Failing both, it goes straight to categories.
     */
    private fun showSyncOrPremiumDialog() {
        dismissMenuPopup()
        if (viewModel.checkFirstRun()) {
            val dialog = CustomAlertDialog(requireContext())
            val binding = dialog.createDialog(R.layout.dialog_sync_images)
            binding?.apply {
                setVariable(25, ClickAction {
                    dialog.dismiss()
                    lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
                    navigateToCategories()
                })
                setVariable(27, ClickAction {
                    dialog.dismiss()
                    lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
                    (activity as MainActivity).navigateTo(MenuFragmentDirections.actionMenuFragmentToSettingsFragment())
                })
            }
            dialog.showDialog()
            return
        } else if (viewModel.canShowInterstitial()) {
            val dialog = CustomAlertDialog(requireContext())
            val binding = dialog.createDialog(R.layout.dialog_premium)
            binding?.apply {
                setVariable(25, ClickAction {
                    dialog.dismiss()
                    lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
                    navigateToCategories()
                })
                setVariable(26, ClickAction {
                    dialog.dismiss()
                    lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
                    navigateToPremium()
                })
            }
            dialog.showDialog()
            return
        } else {
            navigateToCategories()
        }
    }

    /**
     * Shows the ads dialog only when loading is false and the view model holds nativeAds; in any
     * other case nothing is shown.
     */
    private fun showMenuAds() {
        if (!viewModel.loading.get()) {
            viewModel.nativeAds?.let { nativeAds ->
                val dialog = CustomAlertDialog(requireContext())
                val binding = dialog.createDialog(R.layout.dialog_main_ads)
                binding?.apply {
                    setVariable(3, nativeAds)
                    setVariable(28, ClickAction {
                        dialog.dismiss()
                        lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
                        // A non-blank packageName wins and ends the handler through the labelled
                        // return. A null or blank one, such as an empty string, falls through to
                        // the url, and if both are missing the dialog only closes.
                        nativeAds.packageName?.takeIf { it.isNotBlank() }?.let { packageName ->
                            openPlayStore(packageName)
                            return@ClickAction
                        }
                        nativeAds.url?.let { url ->
                            openUrl(url)
                        }
                    })
                    setVariable(24, ClickAction {
                        dialog.dismiss()
                        lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
                    })
                }
                dialog.showDialog()
            }
        }
    }

    /**
     * Hands the parsed url to whichever activity handles ACTION_VIEW for it.
     */
    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    fun openPlayStore(packageName: String) {
        // Tries the market scheme first, which needs an installed app that handles it.
        val uri = "market://details?id=$packageName".toUri()
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store activity off the history stack once the user leaves it, and
        // MULTIPLE_TASK with NEW_DOCUMENT lets it open as its own separate document task.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        try {
            startActivity(goToMarket)
        } catch (exception: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "http://play.google.com/store/apps/details?id=${packageName}".toUri(),
                ),
            )
        }
    }
}
