/*
 * Shows the about screen. Each of its four clickable views emits a CLICK event on EventBus and
 * then acts. The actions are going back through MainActivity, opening the terms or privacy dialog,
 * or opening an email chooser. The emit runs in a coroutine on lifecycleScope, so the action does
 * not wait for it.
 */
package top.fenvolin.quiz.ui.about

import android.os.Bundle
import android.view.View
import androidx.core.app.ShareCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import top.fenvolin.quiz.base.DelayedAnimationFragment
import top.fenvolin.quiz.base.events.Event
import top.fenvolin.quiz.base.events.EventBus
import top.fenvolin.quiz.base.events.EventType
import top.fenvolin.quiz.binding.AboutBinding
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.quiz.ui.privacy.PrivacyDialog
import top.fenvolin.quiz.ui.terms.TermsDialog
import top.fenvolin.travel.R

internal class AboutFragment : DelayedAnimationFragment<AboutViewModel, AboutBinding>() {

    override val viewModelClass: Class<AboutViewModel>
        get() = AboutViewModel::class.java
    override val layoutId: Int
        get() = R.layout.fragment_about
    override val variableId: Int
        get() = 36

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding and each view are nullable, so any missing view simply gets no listener.
        binding?.apply {
            ibBack?.setOnClickListener {
                // The cast below assumes the host activity is MainActivity.
                lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
                (activity as MainActivity).handleBackPress()
            }
            tvTerms?.setOnClickListener {
                lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
                // Using childFragmentManager ties the dialog to this fragment.
                TermsDialog.show(childFragmentManager)
            }
            tvPrivacy?.setOnClickListener {
                lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
                PrivacyDialog.show(childFragmentManager)
            }
            tvFeedback?.setOnClickListener {
                lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
                openFeedbackEmail()
            }
        }
    }

    private fun openFeedbackEmail() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.let { context ->
            val builder = ShareCompat.IntentBuilder.from(context)
            // The message/rfc822 type limits the chooser to apps that handle email.
            builder.setType("message/rfc822")
            builder.addEmailTo("support@mail.example")
            builder.setSubject("Global Support")
            builder.setText("")
            builder.setChooserTitle("Send email")
            builder.startChooser()
        }
    }
}
