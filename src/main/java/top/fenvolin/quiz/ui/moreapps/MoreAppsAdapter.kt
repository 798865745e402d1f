/*
 * Binds each MoreApps entry into a list row through data binding and passes row taps to a listener
 * the host assigns, so the adapter holds no navigation logic of its own.
 */
package top.fenvolin.quiz.ui.moreapps

import top.fenvolin.quiz.base.recycler_view.BaseRecyclerAdapter
import top.fenvolin.quiz.base.recycler_view.BaseViewHolder
import top.fenvolin.quiz.binding.ListItemMoreAppsBinding
import top.fenvolin.quiz.data.models.MoreApps
import top.fenvolin.travel.R

class MoreAppsAdapter : BaseRecyclerAdapter<ListItemMoreAppsBinding, MoreApps>() {

    override val layoutId: Int = R.layout.list_item_more_apps

    var itemClickListener: ((MoreApps) -> Unit)? = null

    override fun onBindViewHolder(
        holder: BaseViewHolder<out ListItemMoreAppsBinding>,
        position: Int
    ) {
        val model = getItem(position)
        holder.binding.apply {
            item = model
            executePendingBindings()
            // The listener is read at tap time, so one assigned after binding still takes effect.
            root.setOnClickListener {
                itemClickListener?.invoke(model)
            }
        }
    }
}
