/*
 * Shows one past question, chosen by an id from the navigation arguments, and wires its three
 * buttons. The view model loads the question, and the click handlers read it back from the view
 * model. Each handler first launches a CLICK event on the EventBus in lifecycleScope. The back
 * button then returns to the previous screen, the wiki button logs analytics and opens the
 * question's link, and the email icon opens a chooser for a support email about the question.
 */
package top.fenvolin.quiz.ui.history.question

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.app.ShareCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import top.fenvolin.quiz.base.DelayedAnimationFragment
import top.fenvolin.quiz.base.events.Event
import top.fenvolin.quiz.base.events.EventBus
import top.fenvolin.quiz.base.events.EventType
import top.fenvolin.quiz.binding.FragmentHistoryQuestionBinding
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.travel.R

@Suppress("unused")
class HistoryQuestionFragment : DelayedAnimationFragment<HistoryQuestionViewModel, FragmentHistoryQuestionBinding>() {

    override val viewModelClass = HistoryQuestionViewModel::class.java
    override val layoutId = R.layout.fragment_history_question


    private fun sendSupportEmail() {

        // Returns without action if the fragment is not attached to an activity, because the share
        // builder needs one.
        val activity = activity ?: return

        // Until loadQuestion has set a question, the tap is ignored.
        val question = viewModel.question.get() ?: return

        // The message type lets the chooser offer email apps, and the body is the app name
        // followed by the question's id and text.
        ShareCompat.IntentBuilder.from(activity)
            .setType("message/rfc822")
            .addEmailTo("support@quiz.example")
            .setSubject("Question Support")
            .setText("${getString(R.string.app_name)}\n${question.id}. ${question.question}\n\n")
            .setChooserTitle("Send email")
            .startChooser()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The id comes from the argument bundle. If the bundle is null, the elvis branch goes back
        // instead of showing an empty screen. The also block returns the non-null args, so the
        // back press runs only in that case.
        arguments?.let { HistoryQuestionFragmentArgs.fromBundle(it) }
            ?.also {
                viewModel.loadQuestion(it.questionId)
            }
            ?: (activity as MainActivity).handleBackPress()


        binding?.backButton?.setOnClickListener { onBackClick(it) }
        binding?.wikiButton?.setOnClickListener { onWikiClick(it) }
        binding?.emailIcon?.setOnClickListener { onEmailClick(it) }
    }

    companion object {
        private fun HistoryQuestionFragment.onBackClick(view: View) {
            // The emit runs in its own coroutine, so the back press does not wait for it.
            lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
            (activity as MainActivity).handleBackPress()
        }

        private fun HistoryQuestionFragment.onWikiClick(view: View) {
            lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }

            // Analytics are logged only when a question is loaded, and a link is opened only if
            // the question has a wiki value.
            viewModel.question.get()?.let { question ->
                viewModel.reportWikiClick(question.category, question.id)
                question.wiki?.let { openWikiLink(it) }
            }
        }

        private fun HistoryQuestionFragment.onEmailClick(view: View) {
            lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
            sendSupportEmail()
        }

    }

    private fun openWikiLink(link: String) {
        // Any failure to parse or launch the link, such as no app handling the URI, shows a toast
        // instead of crashing.
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(link)
            }
            startActivity(intent)
        } catch (_: Exception) {
            toastProvider.show("Not supported!")
        }

    }

    // Data binding variable id of the view model
    override val variableId: Int = 36
}
