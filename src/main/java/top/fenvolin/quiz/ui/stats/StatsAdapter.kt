/*
 * Shows each StatsItem in a stats list row by handing it to the row's data binding.
 */
package top.fenvolin.quiz.ui.stats

import top.fenvolin.quiz.base.recycler_view.BaseRecyclerAdapter
import top.fenvolin.quiz.base.recycler_view.BaseViewHolder
import top.fenvolin.quiz.binding.StatsItemBinding
import top.fenvolin.quiz.data.models.StatsItem
import top.fenvolin.travel.R

class StatsAdapter : BaseRecyclerAdapter<StatsItemBinding, StatsItem>() {

    override val layoutId: Int
        get() = R.layout.list_item_stats

    override fun onBindViewHolder(
        holder: BaseViewHolder<out StatsItemBinding>,
        position: Int
    ) {
        val item = getItem(position)
        holder.binding.setStatsItem(item)
        // Applies the binding now so a recycled row never draws the old item's values.
        holder.binding.executePendingBindings()
    }
}
