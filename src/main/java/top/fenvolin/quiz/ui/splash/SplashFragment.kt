/*
 * The splash screen sends each click on start, terms and privacy to a handler that emits a CLICK
 * event before navigating or opening a dialog. While the view is started, it collects the view
 * model's sync state: idle is reseeded, a retry opens a network-error dialog, and done goes to the
 * menu only when skipSplash is set. A second collector copies progress into the progress bar.
 */
package top.fenvolin.quiz.ui.splash

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import top.fenvolin.quiz.base.CustomAlertDialog
import top.fenvolin.quiz.base.DelayedAnimationFragment
import top.fenvolin.quiz.base.events.Event
import top.fenvolin.quiz.base.events.EventBus
import top.fenvolin.quiz.base.events.EventType
import top.fenvolin.quiz.binding.SplashBinding
import top.fenvolin.quiz.data.model.SyncState
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.quiz.ui.privacy.PrivacyDialog
import top.fenvolin.quiz.ui.terms.TermsDialog
import top.fenvolin.quiz.utils.ClickAction
import top.fenvolin.travel.R

class SplashFragment : DelayedAnimationFragment<SplashViewModel, SplashBinding>() {
    override val viewModelClass: Class<SplashViewModel> = SplashViewModel::class.java
    override val layoutId = R.layout.fragment_splash
    override val variableId = 36

    private fun onStartClick(view: View) {
        // The emit is launched rather than awaited, so navigation runs at once without waiting for
        // the event to be delivered.
        lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
        navigateToMenu()
    }

    private fun onTermsClick(view: View) {
        lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
            TermsDialog.show(childFragmentManager)
    }

    private fun onPrivacyClick(view: View) {
        lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
            PrivacyDialog.show(childFragmentManager)
    }

    private fun showNetworkError(retry: SyncState.SyncRetry) {
        val dialog = CustomAlertDialog(requireContext())
        // If no binding comes back, no variables are set, but the dialog is still shown.
        val dlgBinding = dialog.createDialog(R.layout.dialog_hint)

        // Data binding variable ids of dialog_hint
        dlgBinding?.apply {
            // Variable 8 gets an action that finishes the host activity, and variable 1 gets one
            // that dismisses the dialog and retries.
            setVariable(8, ClickAction {
                activity?.finish()
                lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
            })
            setVariable(
                1, ClickAction {
                    dialog.dismiss()
                    lifecycleScope.launch {
                        EventBus.emit(Event(EventType.CLICK))
                        // This runs in the same coroutine after emit, so the click event always
                        // comes before the retry state is handed back.
                        viewModel.updateSyncState(retry)
                    }
                })
            setVariable(32, getString(R.string.network_error))
            setVariable(21, getString(R.string.network_connection_required))
            setVariable(5, getString(R.string.retry))
        }
        dialog.showDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If binding is null here, no listeners are attached.
        binding?.startButton?.setOnClickListener(::onStartClick)
        binding?.termsText?.setOnClickListener(::onTermsClick)
        binding?.privacyText?.setOnClickListener(::onPrivacyClick)

        // launchWhenStarted suspends collection below STARTED, so no dialog or navigation is fired
        // while stopped, and it ends with the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.syncState.collect { state ->
                when (state) {
                    // After sync finishes, only skipSplash moves on to the menu by itself;
                    // otherwise the user goes on with the start button.
                    SyncState.SyncDone -> if (viewModel.skipSplash) navigateToMenu()
                    // An idle state is replaced by buildInitialState(). Any state not matched here
                    // is handed back to updateSyncState unchanged.
                    SyncState.SyncIdle -> viewModel.updateSyncState(viewModel.buildInitialState())
                    is SyncState.SyncRetry -> showNetworkError(state)
                    else -> viewModel.updateSyncState(state)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.progress.collect {
                // Updates are dropped while binding is null.
                binding?.progressBar?.setProgress(it)
            }
        }
    }

    /**
     * The cast throws if activity is null or is not a MainActivity.
     */
    fun navigateToMenu() {
        (activity as MainActivity).navigateTo(SplashFragmentDirections.actionSplashFragmentToMenuFragment())
    }
}
