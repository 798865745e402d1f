/*
 * Runs one quiz game screen. It takes a category id from the navigation arguments, and each button
 * first emits a CLICK event on EventBus, then either asks GameViewModel to act or opens a dialog.
 * Lives and coins go from the view model's LiveData into observers that write them back into the
 * view model. Scroll, no-lives and answer-shown events, plus a reward-state flow, come the other
 * way and lead to scrolling, the lives dialog, option animations or a reward dialog. The lives and
 * coins dialogs answer through fragment results keyed "lives" and "coins"; each listener is
 * registered just before its dialog opens and cleared on the first result.
 */
package top.fenvolin.quiz.ui.game

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.app.ShareCompat
import androidx.emoji2.text.EmojiCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.fenvolin.quiz.base.CustomAlertDialog
import top.fenvolin.quiz.base.DelayedAnimationFragment
import top.fenvolin.quiz.base.events.Event
import top.fenvolin.quiz.base.events.EventBus
import top.fenvolin.quiz.base.events.EventType
import top.fenvolin.quiz.base.events.Logger
import top.fenvolin.quiz.binding.FragmentGameBinding
import top.fenvolin.quiz.data.models.Question
import top.fenvolin.quiz.data.models.RewardType
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.quiz.ui.coins.CoinsDialog
import top.fenvolin.quiz.ui.lives.LivesDialog
import top.fenvolin.quiz.utils.ClickAction
import top.fenvolin.quiz.utils.StepListener
import top.fenvolin.travel.R

/**
 * Implements StepListener because setupGuide passes this fragment to the screen guide, which can
 * then call onStepStart and onAllStepsDone.
 */
class GameFragment : DelayedAnimationFragment<GameViewModel, FragmentGameBinding>(), StepListener {

    override val viewModelClass: Class<GameViewModel> = GameViewModel::class.java
    override val layoutId: Int = R.layout.fragment_game
    override val variableId: Int = 36

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled here, when the fragment itself is destroyed, and not when only
        // its view is destroyed.
        viewModel.cancelTimer()
        Logger.logError(this, "onDestroy")
    }

    override fun onResume() {
        super.onResume()
        // This is re-read on every resume, so a premium change made on another screen takes effect
        // on return. While it is true, showLivesDialog shows nothing.
        viewModel.freeModeEnabled.set(parentViewModel.isPremium.get())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.backButton?.setOnClickListener { onBackClick(it) }

        val args = arguments
        // With no arguments there is no category, so the screen backs out through the activity;
        // the observers below are still registered.
        if (args == null) {
            (activity as MainActivity).handleBackPress()
        } else {
            val safeArgs = GameFragmentArgs.fromBundle(args)
            viewModel.setCategoryId(safeArgs.categoryId)
        }

        viewModel.getLivesCount().observe(viewLifecycleOwner, ::onLivesObserved)
        // The current value is written straight away. The observer is only called once the view
        // lifecycle starts, so without this write lives would not be set until then.
        viewModel.getLivesCount().value?.let { viewModel.getLives().set(it) }
        viewModel.getCoinsCount().observe(viewLifecycleOwner, ::onCoinsObserved)
        // This seeds lifelinePoints now, for the same reason as lives.
        viewModel.getCoinsCount().value?.let { viewModel.getLifelinePoints().set(it) }

        // Button names and actions differ: friendButton skips the question and skipButton adds
        // extra time.
        binding?.friendButton?.setOnClickListener { onSkipQuestionClick(it) }
        binding?.fiftyButton?.setOnClickListener { onFiftyClick(it) }
        binding?.skipButton?.setOnClickListener { onExtraTimeClick(it) }
        binding?.wikiButton?.setOnClickListener { onWikiClick(it) }
        binding?.nextButton?.setOnClickListener { onNextClick(it) }
        binding?.livesLayout?.setOnClickListener { onLivesClick(it) }
        binding?.coinsLayout?.setOnClickListener { onCoinsClick(it) }
        binding?.supportImage?.setOnClickListener { onSupportClick(it) }

        viewModel.events.scrollEvent.observe(viewLifecycleOwner, ::onScrollRequested)
        viewModel.events.noLivesEvent.observe(viewLifecycleOwner, ::onLivesRequested)
        viewModel.events.answerShownEvent.observe(viewLifecycleOwner, ::onAnimationRequested)
        // The collection runs in the view lifecycle's scope, so it ends when the view is
        // destroyed. Each emission other than None opens a new reward dialog.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.rewardState.collect { if (it != RewardType.None) showRewardDialog(it) }
        }

        setupGuide(view)
    }

    fun setupGuide(view: View) {
        (activity as? MainActivity)?.screenGuide?.highlightFor(this, view)
    }

    override fun onStepStart(): Unit = viewModel.resetLabels()

    /**
     * A question is loaded only once the guide reports that all of its steps are done.
     */
    override fun onAllStepsDone(): Unit = viewModel.loadQuestion()

    private fun onBackClick(ignored: View) {
        // The event is emitted in a launched coroutine, so the click handler does not suspend. The
        // back press below runs right away, without waiting for the emit.
        lifecycleScope.launch {
            EventBus.emit(Event(EventType.CLICK))
        }

        (activity as MainActivity).handleBackPress()
    }

    private fun onWikiClick(ignored: View) {
        lifecycleScope.launch {
            EventBus.emit(Event(EventType.CLICK))
        }

        // The click is reported even when the question has no wiki link. With no current question,
        // nothing happens.
        val question: Question = viewModel.currentQuestionLive.get() ?: return
        viewModel.reportWikiClick(question.category, question.id)
        val wikiUrl: String = question.wiki ?: return
        openWikiUrl(wikiUrl)
    }

    private fun onNextClick(ignored: View) {
        lifecycleScope.launch {
            EventBus.emit(Event(EventType.CLICK))
        }

        // Running out of questions takes priority. The complete dialog appears whatever the answer
        // state, and the lives dialog is used only while questions remain.
        if (viewModel.hasQuestionsLeft()) {
            if (viewModel.getCanAnswer()) viewModel.loadQuestion() else showLivesDialog()
        } else {
            showCompleteDialog()
        }
    }

    private fun onLivesClick(ignored: View) {
        lifecycleScope.launch {
            EventBus.emit(Event(EventType.CLICK))
        }

        showLivesDialog()
    }

    private fun onCoinsClick(ignored: View) {
        lifecycleScope.launch {
            EventBus.emit(Event(EventType.CLICK))
        }

        showCoinsDialog()
    }

    private fun onSupportClick(ignored: View) {
        lifecycleScope.launch {
            EventBus.emit(Event(EventType.CLICK))
        }

        sendSupportEmail()
    }

    private fun onScrollRequested(ignored: Unit?) = scheduleScrollToFocus()

    private fun onLivesRequested(ignored: Unit?) = showLivesDialog()

    private fun onAnimationRequested(ignored: Unit?) = animateVisibleViews()

    private fun onLivesObserved(lives: Int): Unit = viewModel.updateLives(lives)

    private fun onCoinsObserved(coins: Int): Unit = viewModel.setLifelinePoints(coins)

    private fun onSkipQuestionClick(ignored: View) {
        lifecycleScope.launch {
            // Both events are emitted in order in one coroutine, so CLICK always comes before
            // SOUND for this button.
            EventBus.emit(Event(EventType.CLICK))
            EventBus.emit(
                Event(
                    EventType.SOUND,
                    3
                )
            )
        }

        // Like the fifty-fifty and extra-time buttons, the lifeline only runs when getCanAnswer is
        // true; otherwise the lives dialog is offered, which does nothing in free mode.
        if (viewModel.getCanAnswer()) viewModel.skipQuestion() else showLivesDialog()
    }

    private fun onFiftyClick(ignored: View) {
        lifecycleScope.launch {
            EventBus.emit(Event(EventType.CLICK))
            EventBus.emit(
                Event(
                    EventType.SOUND,
                    3
                )
            )
        }

        Logger.logError(this, "fifty setOnClickListener")
        if (viewModel.getCanAnswer()) viewModel.applyFiftyFifty() else showLivesDialog()
    }

    private fun onExtraTimeClick(ignored: View) {
        lifecycleScope.launch {
            EventBus.emit(Event(EventType.CLICK))
            EventBus.emit(
                Event(
                    EventType.SOUND,
                    3
                )
            )
        }

        if (viewModel.getCanAnswer()) viewModel.addExtraTime() else showLivesDialog()
    }

    private fun openWikiUrl(wikiUrl: String) {
        // If no installed app can handle ACTION_VIEW for this URI, startActivity throws
        // ActivityNotFoundException, and the catch turns that into a toast.
        try {
            val browserIntent: Intent =
                Intent(Intent.ACTION_VIEW).apply { setData(Uri.parse(wikiUrl)) }
            startActivity(browserIntent)
        } catch (ignored: Exception) {
            toastProvider.show("Not supported!")
        }
    }

    private fun scheduleScrollToFocus() {
        try {
            // postDelayed runs the scroll on the UI thread 500 ms later. If the binding or scroll
            // view is null, nothing is posted.
            binding?.scrollView?.postDelayed({ scrollToFocusedView() }, 500)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun scrollToFocusedView() {
        try {
            // The scroll view's parent is asked to give focus to the scroll view, which is passed
            // as both child and focused view. A null binding or parent makes this a no-op.
            binding?.scrollView?.parent?.requestChildFocus(binding?.scrollView, binding?.scrollView)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun showCoinsDialog() {
        // Because this fragment is passed as the lifecycle owner, the result is delivered only
        // while the fragment is at least STARTED.
        childFragmentManager.setFragmentResultListener(
            "coins", this
        ) { requestKey: String, bundle: Bundle ->
            onCoinsResult(
                requestKey,
                bundle
            )
        }
        CoinsDialog.show(childFragmentManager)
    }

    private fun onCoinsResult(requestKey: String, bundle: Bundle) {
        // Clearing both the result and the listener makes each result one-shot. The next
        // showCoinsDialog call registers a new listener.
        childFragmentManager.clearFragmentResult("coins")
        childFragmentManager.clearFragmentResultListener("coins")

        // getBoolean returns false when "ok" is missing, so a dismissed dialog that sets no result
        // value causes no animation.
        if (requestKey == "coins" && bundle.getBoolean("ok")) {
            lifecycleScope.launch {
                // The 200 ms wait runs in the fragment's scope and is cancelled if the fragment is
                // destroyed. The binding is read again afterwards and may be null by then.
                delay(200)
                try {
                    binding?.coinsLayout?.let {
                        startViewAnimation(it,
                            R.anim.anim_rotate_single,
                            false
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun showLivesDialog() {
        // In free mode no listener is registered and no dialog appears, so the lifeline and Next
        // buttons simply do nothing once answering is blocked.
        if (!viewModel.freeModeEnabled.get()) {
            childFragmentManager.setFragmentResultListener(
                "lives",
                this
            ) { requestKey: String, bundle: Bundle ->
                onLivesResult(
                    requestKey,
                    bundle
                )
            }
            LivesDialog.show(childFragmentManager)
        }
    }

    private fun onLivesResult(requestKey: String, bundle: Bundle) {
        childFragmentManager.clearFragmentResult("lives")
        childFragmentManager.clearFragmentResultListener("lives")

        if (requestKey == "lives" && bundle.getBoolean("ok")) {
            lifecycleScope.launch {
                delay(200)
                try {
                    binding?.livesLayout?.let {
                        startViewAnimation(it,
                            R.anim.anim_rotate_single,
                            false
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun showRewardDialog(type: RewardType) {
        val dialog = CustomAlertDialog(requireContext())
        // The same pending flag is set both by the lambda given to createDialog and by one of the
        // two buttons below. The other button shows a rewarded ad instead.
        val binding = dialog.createDialog(R.layout.dialog_hint) { viewModel.getRewardedAdPending().set(true) }
        binding?.setVariable(8, ClickAction { dialog.dismiss(); lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }; viewModel.getRewardedAdPending().set(true) })
        binding?.setVariable(1, ClickAction { dialog.dismiss(); lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }; viewModel.showRewardedAd(requireActivity()) })
        // The title depends on the reward kind. None never reaches here from the collector in
        // onViewCreated, because it is filtered out there.
        when(type) {
            is RewardType.Lives -> binding?.setVariable(32, getString(R.string.bonus_lives_title))
            is RewardType.Coins -> binding?.setVariable(32, getString(R.string.bonus_coins_title))
            is RewardType.Mixed -> binding?.setVariable(32, getString(R.string.bonus_mixed_title))
            RewardType.None -> Unit
        }
        // Mixed fills both values into one message, for example its lives and then its coins.
        // Lives and Coins each fill in only their own count.
        val body = when (type) {
            is RewardType.Lives -> getString(R.string.bonus_lives_message, type.lives)
            is RewardType.Coins -> getString(R.string.bonus_coins_message, type.coins)
            is RewardType.Mixed -> getString(R.string.bonus_mixed_message, type.lives, type.coins)
            RewardType.None -> ""
        }
        // EmojiCompat.get throws if EmojiCompat has not been initialised. In that case the plain
        // body text is used.
        try { binding?.setVariable(21, EmojiCompat.get().process(body)) }
        catch (e: Exception) { e.printStackTrace(); binding?.setVariable(21, body) }
        binding?.setVariable(5, getString(R.string.watch_ads))
        dialog.showDialog()
    }

    private fun animateVisibleViews() {
        // Only the options left on screen after an answer (selected: the chosen and the correct one)
        // are animated.
        if (viewModel.getOptionA().isSelected) {
            binding?.optionABinding?.root?.let { startViewAnimation(it, R.anim.anim_alpha, false) }
        }
        if (viewModel.getOptionB().isSelected) {
            binding?.optionBBinding?.root?.let { startViewAnimation(it, R.anim.anim_alpha, false) }
        }
        if (viewModel.getOptionC().isSelected) {
            binding?.optionCBinding?.root?.let { startViewAnimation(it, R.anim.anim_alpha, false) }
        }
        if (viewModel.getOptionD().isSelected) {
            binding?.optionDBinding?.root?.let { startViewAnimation(it, R.anim.anim_alpha, false) }
        }
    }

    private fun showCompleteDialog() {
        // The current question is reported before the dialog opens, so it is reported even if the
        // dialog is never used.
        viewModel.reportCurrentQuestion()
        val dialog = CustomAlertDialog(requireContext())
        val binding = dialog.createDialog(R.layout.dialog_complete)
        // This button dismisses the dialog and backs out of the game.
        binding?.setVariable(23, ClickAction { dialog.dismiss(); lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }; (activity as MainActivity).handleBackPress() })
        // This button dismisses the dialog and goes to the more-apps screen instead.
        binding?.setVariable(22, ClickAction { dialog.dismiss(); lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }; (activity as MainActivity).navigateTo(GameFragmentDirections.actionGameFragmentToMoreAppsFragment()) })
        dialog.showDialog()
    }

    private fun sendSupportEmail() {
        // Nothing happens if the fragment has no activity or there is no current question.
        val host = activity ?: return
        val question = viewModel.currentQuestionLive.get() ?: return

        // The message/rfc822 type aims the chooser at email apps. For question id 12 with text
        // "Q?", the body is the app name, a newline, then "12. Q?" and two newlines.
        ShareCompat.IntentBuilder.from(host).setType("message/rfc822")
            .addEmailTo("support@mail.example")
            .setSubject("Question Support")
            .setText("${getString(R.string.app_name)}\n${question.id}. ${question.question}\n\n")
            .setChooserTitle("Send email").startChooser()
    }
}
