package top.fenvolin.quiz.ui.history

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import top.fenvolin.quiz.base.DelayedAnimationFragment
import top.fenvolin.quiz.base.events.Event
import top.fenvolin.quiz.base.events.EventBus
import top.fenvolin.quiz.base.events.EventType
import top.fenvolin.quiz.binding.FragmentHistoryBinding
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.travel.R

/**
 * Lists answered questions; each row click and the back button first launch a CLICK event, then
 * navigate.
 */
class HistoryFragment : DelayedAnimationFragment<HistoryViewModel, FragmentHistoryBinding>() {

    override val viewModelClass = HistoryViewModel::class.java
    override val layoutId = R.layout.fragment_history
    override val variableId: Int = 36

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Safe calls skip the wiring when no binding is present.
        binding?.backButton?.setOnClickListener { onBackClick(it) }

        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@HistoryFragment.context)
            // The adapter lives in the view model, so questions loaded there are kept when this
            // view is rebuilt.
            adapter = viewModel.adapter
        }

        // setup on item click listener
        viewModel.adapter.onItemClick = { question ->
            // emit the click event
            lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }

            // navigate to the history question fragment
            (activity as MainActivity).navigateTo(
                HistoryFragmentDirections.actionHistoryFragmentToHistoryQuestionFragment(question.id)
            )
        }
    }

    override fun onDestroyView() {
        // The adapter lives on in the view model: the list that goes stops observing it.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
    }

    /**
     * Requires the fragment to be hosted by MainActivity, since the cast throws otherwise. The
     * event is only launched, not awaited, before the back press runs.
     */
    private fun onBackClick(view: View) {
        // emit the click event
        lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }

        // on back press
        (activity as MainActivity).handleBackPress()
    }

}
