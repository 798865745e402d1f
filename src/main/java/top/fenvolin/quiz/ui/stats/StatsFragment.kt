/*
 * Shows per-category answer statistics. On view creation it wires the record button and puts the
 * view model's adapter into a vertical list. The adapter belongs to StatsViewModel and outlives
 * this view, so onDestroyView detaches it again.
 */
package top.fenvolin.quiz.ui.stats

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import top.fenvolin.quiz.base.DelayedAnimationFragment
import top.fenvolin.quiz.base.events.Event
import top.fenvolin.quiz.base.events.EventBus
import top.fenvolin.quiz.base.events.EventType
import top.fenvolin.quiz.binding.FragmentStatsBinding
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.travel.R

class StatsFragment : DelayedAnimationFragment<StatsViewModel, FragmentStatsBinding>() {

    override val viewModelClass: Class<StatsViewModel>
        get() = StatsViewModel::class.java

    override val layoutId: Int
        get() = R.layout.fragment_stats

    override val variableId: Int
        get() = 36

    override fun onDestroyView() {
        // The adapter lives on in the view model: the list that goes stops observing it.
        binding?.statsRecycler?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recordButton?.also { btn ->
            btn.setOnClickListener {
                // The CLICK event is emitted in a coroutine tied to the fragment's lifecycle,
                // while going back happens at once without waiting for it.
                lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
                (activity as MainActivity).handleBackPress()
            }
        }
        binding?.statsRecycler?.also { rcv ->
            rcv.layoutManager = LinearLayoutManager(context)
            rcv.adapter = viewModel.adapter
        }
        // Refreshes the rows for a newly created view, since the adapter's data was filled when
        // the view model was built.
        viewModel.adapter.notifyDataSetChanged()
    }
}
