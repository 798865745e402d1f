/*
 * Binds each Category into a list_item_category row and forwards taps to two optional callbacks. A
 * tap on the whole row goes to onItemClick and a tap on the info button goes to onInfoClick. While
 * a callback is null, its tap is ignored.
 */
package top.fenvolin.quiz.ui.categories.sub

import top.fenvolin.quiz.base.recycler_view.BaseRecyclerAdapter
import top.fenvolin.quiz.base.recycler_view.BaseViewHolder
import top.fenvolin.quiz.binding.ListItemCategoryBinding
import top.fenvolin.quiz.data.models.Category
import top.fenvolin.travel.R

class SubCategoryAdapter : BaseRecyclerAdapter<ListItemCategoryBinding, Category>() {

    override val layoutId: Int = R.layout.list_item_category
    var onItemClick: ((Category) -> Unit)? = null
    var onInfoClick: ((Category) -> Unit)? = null

    override fun onBindViewHolder(holder: BaseViewHolder<out ListItemCategoryBinding>, position: Int) {
        // Captured once per bind, so both click lambdas report this row's category as it was at
        // bind time.
        val item = getItem(position)

        holder.binding.setCategory(item)
        holder.binding.executePendingBindings()

        holder.binding.root.setOnClickListener {
            onItemClick?.invoke(item)
        }

        holder.binding.btnInfo.setOnClickListener {
            onInfoClick?.invoke(item)
        }

    }

}
