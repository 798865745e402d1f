package top.fenvolin.quiz.ui.facts

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.fenvolin.quiz.analytics.ResourceProvider
import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.analytics.isNetworkAvailable
import top.fenvolin.quiz.data.models.InterestingFact
import top.fenvolin.quiz.data.models.TumblrResponse
import top.fenvolin.quiz.network.TumblrApi
import top.fenvolin.quiz.repos.AdsRepo
import top.fenvolin.travel.R

class FactsViewModel(
	private val apiTumblr: TumblrApi,
	private val adsRepo: AdsRepo,
	private val resourceProvider: ResourceProvider,
	private val context: Context
) :
	BaseViewModel() {

	val loading = ObservableBoolean(true)
	val adapter = FactsAdapter()
	val facts = ArrayList<InterestingFact>()
	/**
	 * Paging cursor for the next request; null once a response carries no next-page params.
	 */
	var nextPage: String? = "0"
	var nextOffset = 0
	val ads = adsRepo.getFactAds()
	var adIndex = -1
	var pageCount = 0
	val error = ObservableBoolean(false)
	var key = resourceProvider.getString(R.string.tumblr_key)
	var url = resourceProvider.getString(R.string.tumblr_url)

	init {
		adapter.setItems(facts)
	}

	private suspend fun addData(response: TumblrResponse?) {
		if (response != null) {
			response.response?.also {
				if (it.posts != null) {
					it.posts?.forEach { post ->
						val fact = InterestingFact()
						// Fall back to other post fields when the caption is empty
						fact.caption = post.caption
						if (fact.caption?.trim().isNullOrBlank()) {
							fact.caption = post.story
							if (fact.caption?.trim().isNullOrBlank()) {
								fact.caption = post.story
								if (fact.caption?.trim().isNullOrBlank()) {
									fact.caption = post.name
								}
								if (fact.caption?.trim().isNullOrBlank()) {
									fact.caption = null
								}
							}
						}
						fact.imageUrl = post.photos?.get(0)?.originalSize?.url
						fact.type = post.type
						fact.id = post.id
						facts.add(fact)
						pageCount++
						// Insert one of the native ads after every fifth post
						if (pageCount != 0 && pageCount % 5 == 0 && !loading.get() && ads.size != 0) {

							// Starts at -1 so the first ad shown is index 0, then cycles: with 3
							// ads the order is 0, 1, 2, 0.
							adIndex++
							adIndex %= ads.size
							facts.add(InterestingFact().apply {
								caption = ads[adIndex].text
								imageUrl = ads[adIndex].image
								type = "inner"
								url = ads[adIndex].url
								packageName = ads[adIndex].packageName
							})
						}
					}
				}
				// Without next params this was the last page: the cursor is cleared and refresh
				// asks for nothing more.
				if (it.links?.next?.params == null) nextPage = null
				it.links?.next?.params?.also {
					params ->
					params.page?.let { page -> nextPage = page }
					params.offset?.let { offset -> nextOffset = offset }
				}
			}
		}
		// getNextPage runs addData on Main, so the adapter is notified there.
		withContext(Dispatchers.Main) {
			adapter.notifyDataSetChanged()
		}
	}

	fun getNextPage(offset: Int, page: String) {
		if (isNetworkAvailable(context)) {

			viewModelScope.launch {
					withContext(Dispatchers.IO) {
						try {
							val resp =
								apiTumblr.getTumblrPosts(url, offset, page, key).await()
							// The list is filled on Main, where the adapter reads it; a page that
							// comes clears an earlier error.
							withContext(Dispatchers.Main) {
								error.set(false)
								addData(resp)
							}
						} catch (e: Exception) {
							e.printStackTrace()
							withContext(Dispatchers.Main) {
								error.set(true)
							}
						}
					}
			}
		} else {
			// No request is made while offline; only the error flag is raised.
			error.set(true)
		}
	}

	/**
	 * Continues from the stored cursor rather than starting again from page "0"; after the last
	 * page it does nothing.
	 */
	fun refresh() {
		nextPage?.let { getNextPage(nextOffset, it) }
	}
}
