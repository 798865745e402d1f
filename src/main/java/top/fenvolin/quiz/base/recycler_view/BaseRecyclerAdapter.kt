package top.fenvolin.quiz.base.recycler_view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Inflates layoutId with data binding for each row. The list is kept by reference: callers may
 * fill it after setItems and then notify.
 */
abstract class BaseRecyclerAdapter<B : ViewDataBinding, T> : RecyclerView.Adapter<BaseViewHolder<out B>>() {

    @get:LayoutRes
    abstract val layoutId: Int

    private var items: List<T> = emptyList()

    fun setItems(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T = items[position]

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<out B> =
        BaseViewHolder(DataBindingUtil.inflate<B>(LayoutInflater.from(parent.context), layoutId, parent, false))
}
