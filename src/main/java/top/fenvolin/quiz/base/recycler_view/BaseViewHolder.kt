/*
 * Row holder that keeps a row's binding and gives its root view to RecyclerView.
 */
package top.fenvolin.quiz.base.recycler_view

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
