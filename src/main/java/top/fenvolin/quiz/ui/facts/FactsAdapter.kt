/*
 * Binds each fact to a recycled row; only rows of type "inner" are marked as ads and pass their
 * fact to onItemClickListener on click.
 */
package top.fenvolin.quiz.ui.facts

import top.fenvolin.quiz.base.recycler_view.BaseRecyclerAdapter
import top.fenvolin.quiz.base.recycler_view.BaseViewHolder
import top.fenvolin.quiz.binding.ListItemInterestingFactBinding
import top.fenvolin.quiz.data.models.InterestingFact
import top.fenvolin.travel.R

class FactsAdapter : BaseRecyclerAdapter<ListItemInterestingFactBinding, InterestingFact>() {

	var onItemClickListener: ((InterestingFact) -> Unit)? = null

	override val layoutId: Int get() {
		return R.layout.list_item_interesting_fact
	}

	override fun onBindViewHolder(
		holder: BaseViewHolder<out ListItemInterestingFactBinding>,
		position: Int
	) {
		val fact = getItem(position)
		holder.binding.setFact(fact)
		// Only ad items react to clicks
		if (fact.type == "inner") {
			holder.binding.root
				.setOnClickListener {
					// Read at click time, so a listener set after binding still applies; null
					// makes clicks do nothing.
					onItemClickListener?.invoke(fact)
				}
			holder.binding.setIsAd(true)
		} else {
			// Holders are reused, so clearing stops a plain fact inheriting an earlier ad row's
			// click handler.
			holder.binding.root
				.setOnClickListener(null)
			holder.binding.setIsAd(false)
		}
		holder.binding.executePendingBindings()
	}
}
