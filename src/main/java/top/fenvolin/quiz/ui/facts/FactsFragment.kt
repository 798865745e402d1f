/*
 * Shows a paged list of facts whose adapter and loading live in FactsViewModel. When the view is
 * created, it sets the key, the URL and the loading flag, then asks for the first page; an endless
 * scroll listener asks for more as the user scrolls. A tap on a fact opens a store page when the
 * fact has a package name, and otherwise opens its URL. onResume sets the same three values again,
 * and onDestroyView detaches the adapter that the view model keeps.
 */
package top.fenvolin.quiz.ui.facts

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

import top.fenvolin.quiz.base.DelayedAnimationFragment
import top.fenvolin.quiz.base.events.Event
import top.fenvolin.quiz.base.events.EventBus
import top.fenvolin.quiz.base.events.EventType
import top.fenvolin.quiz.base.recycler_view.EndlessScrollListener
import top.fenvolin.quiz.binding.FragmentFactsBinding
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.travel.R

class FactsFragment : DelayedAnimationFragment<FactsViewModel, FragmentFactsBinding>() {

    override val viewModelClass: Class<FactsViewModel> = FactsViewModel::class.java
    override val layoutId: Int = R.layout.fragment_facts

    override val variableId: Int = 36

    override fun onResume() {
        super.onResume()
        // Copies the parent view model's premium flag into the loading flag each time the fragment
        // resumes.
        viewModel.loading.set(parentViewModel.isPremium.get())
        viewModel.key = getString(R.string.tumblr_key)
        viewModel.url = getString(R.string.tumblr_url)
    }

    /**
     * Hands the URL to whichever activity handles ACTION_VIEW for it.
     */
    private fun launchViewIntent(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    override fun onDestroyView() {
        // The adapter lives on in the view model: the list that goes stops observing it.
        binding?.rvFacts?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back button emits a CLICK event on the fragment's lifecycle scope and then runs the
        // activity's back handling.
        binding?.btnBack?.setOnClickListener {
            lifecycleScope.launch {
                EventBus.emit(Event(EventType.CLICK))
            }
            (activity as MainActivity).handleBackPress()
        }

        val layoutManager = LinearLayoutManager(context)
        val scrollListener = object : EndlessScrollListener(layoutManager) {
            // page and totalItemsCount are ignored; viewModel.refresh decides what to load next.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                viewModel.refresh()
            }

        }

        binding?.rvFacts?.addOnScrollListener(scrollListener)
        // The adapter comes from the view model, so it is attached again every time the view is
        // recreated.
        binding?.rvFacts?.setAdapter(viewModel.adapter)
        binding?.rvFacts?.setLayoutManager(layoutManager)

        // Reassigned on each view creation, which replaces any earlier lambda. A non-blank package
        // name takes priority over the URL, and a fact with a blank package name and a null URL
        // does nothing when tapped.
        viewModel.adapter.onItemClickListener = {
            if (!it.packageName.isNullOrBlank()) {
                it.packageName?.let { packageName -> openPlayStore(packageName) }
            } else {
                it.url?.let { url -> launchViewIntent(url) }
            }
        }

        // These are set here as well as in onResume because onViewCreated runs first, and the page
        // request below needs them.
        viewModel.loading.set(parentViewModel.isPremium.get())
        viewModel.key = getString(R.string.tumblr_key)
        viewModel.url = getString(R.string.tumblr_url)
        viewModel.getNextPage(0, "0")
    }

    /**
     * Tries the market: scheme first; if no activity can handle it, this falls back to the web
     * store page for the same package, without the extra flags.
     */
    fun openPlayStore(packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        // NO_HISTORY | MULTIPLE_TASK | NEW_DOCUMENT
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }
}
