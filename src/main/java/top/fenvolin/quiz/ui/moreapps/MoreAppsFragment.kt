/*
 * Shows the other apps in a two-column grid and opens the store page of a tapped entry's package.
 * On view creation it fills the adapter held by the view model, attaches it to the list and sets
 * its click listener. On view destruction it detaches that adapter, because the adapter outlives
 * the view. The back button emits a click event and hands back handling to the main activity.
 */
package top.fenvolin.quiz.ui.moreapps

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.launch
import top.fenvolin.quiz.base.DelayedAnimationFragment
import top.fenvolin.quiz.base.events.Event
import top.fenvolin.quiz.base.events.EventBus
import top.fenvolin.quiz.base.events.EventType
import top.fenvolin.quiz.binding.FragmentMoreAppsBinding
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.travel.R

class MoreAppsFragment : DelayedAnimationFragment<MoreAppsViewModel, FragmentMoreAppsBinding>() {

    override val variableId: Int = 36
    override val layoutId: Int = R.layout.fragment_more_apps
    override val viewModelClass: Class<MoreAppsViewModel> = MoreAppsViewModel::class.java

    private fun onBackClicked(view: View) {
        lifecycleScope.launch { EventBus.emit(Event(EventType.CLICK)) }
        (activity as MainActivity).handleBackPress()
    }

    override fun onDestroyView() {
        // The adapter lives on in the view model: the list that goes stops observing it.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.backButton?.setOnClickListener { onBackClicked(it) }
        viewModel.loadApps()
        binding?.recyclerView?.apply {
            adapter = viewModel.adapter
            layoutManager = GridLayoutManager(context, 2)
        }
        // This is reassigned on every view creation, so it replaces the listener set for any
        // earlier view of this fragment.
        viewModel.adapter.itemClickListener = {
            openAppStore(it.packageName)
        }
    }

    fun openAppStore(packageName: String) {
        val uri: Uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        // If no installed app handles the market scheme, ActivityNotFoundException is caught and
        // the web store page for the same package id is opened instead.
        try {
            startActivity(goToMarket)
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
