/*
 * Shows a list of strings as row titles and passes a tapped row's position to the optional
 * onItemClickListener.
 */
package top.fenvolin.quiz.ui.settings

import android.view.View

import top.fenvolin.quiz.base.recycler_view.BaseRecyclerAdapter
import top.fenvolin.quiz.base.recycler_view.BaseViewHolder
import top.fenvolin.quiz.binding.SelectionItemBinding
import top.fenvolin.travel.R

internal class SelectionListAdapter :
    BaseRecyclerAdapter<SelectionItemBinding, String>() {

    var onItemClickListener: ((position: Int) -> Unit)? = null

    override val layoutId: Int = R.layout.list_item_selection

    private fun onItemClicked(position: Int, v: View) {
        onItemClickListener?.invoke(position)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<out SelectionItemBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.setTitle(item)

        // The position is captured at bind time, and a tap with no listener set does nothing.
        holder.binding.root.setOnClickListener {
            onItemClicked(position, it)
        }

        // Applies the title at once so a recycled row doesn't briefly show its old text.
        holder.binding.executePendingBindings()


    }
}
