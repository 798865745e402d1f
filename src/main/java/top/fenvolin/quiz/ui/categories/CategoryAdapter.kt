/*
 * Binds each Category into a list_item_category row and reports two kinds of tap to the caller. A
 * tap on the whole row goes to onItemClick and a tap on the info button goes to onInfoClick. Both
 * callbacks are nullable, so taps made before they are assigned do nothing.
 */
package top.fenvolin.quiz.ui.categories

import top.fenvolin.quiz.base.recycler_view.BaseRecyclerAdapter
import top.fenvolin.quiz.base.recycler_view.BaseViewHolder
import top.fenvolin.quiz.binding.ListItemCategoryBinding
import top.fenvolin.quiz.data.models.Category
import top.fenvolin.travel.R

class CategoryAdapter : BaseRecyclerAdapter<ListItemCategoryBinding, Category>() {

    override val layoutId: Int = R.layout.list_item_category

    var onItemClick: ((Category) -> Unit)? = null
    var onInfoClick: ((Category) -> Unit)? = null

    override fun onBindViewHolder(holder: BaseViewHolder<out ListItemCategoryBinding>, position: Int) {
        // The item is captured per bind, so each listener reports the category the row held when
        // it was last bound.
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
