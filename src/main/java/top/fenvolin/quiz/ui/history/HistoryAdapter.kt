/*
 * Binds each history Question to a data-bound row, giving the row its item and a click action that
 * passes that question to onItemClick.
 */
package top.fenvolin.quiz.ui.history

import top.fenvolin.quiz.base.recycler_view.BaseRecyclerAdapter
import top.fenvolin.quiz.base.recycler_view.BaseViewHolder
import top.fenvolin.quiz.binding.ListItemHistoryBinding
import top.fenvolin.quiz.data.models.Question
import top.fenvolin.quiz.utils.ClickAction
import top.fenvolin.travel.R

class HistoryAdapter: BaseRecyclerAdapter<ListItemHistoryBinding, Question>() {

    override val layoutId: Int = R.layout.list_item_history

    var onItemClick: ((Question) -> Unit)? = null

    override fun onBindViewHolder(
        holder: BaseViewHolder<out ListItemHistoryBinding>,
        position: Int
    ) {
        val item = getItem(position)
        holder.binding.setItem(item)
        // onItemClick is read at click time, so a listener set after binding still works; while it
        // is null, clicks do nothing.
        holder.binding.setOnClick(ClickAction { onItemClick?.invoke(item) })
        holder.binding.executePendingBindings()
    }

}
