/*
 * Keeps the app-list adapter across fragment views and fills it from a bundled raw JSON resource,
 * which Gson parses into MoreApps entries. This app's own package is filtered out before the
 * adapter is told to redraw.
 */
package top.fenvolin.quiz.ui.moreapps

import com.google.gson.Gson
import java.lang.reflect.Type
import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.analytics.ResourceProvider
import top.fenvolin.quiz.data.models.MoreApps
import top.fenvolin.travel.R

class MoreAppsViewModel(private val resourceProvider: ResourceProvider) : BaseViewModel() {

    val adapter = MoreAppsAdapter()

    fun loadApps() {
        val content = resourceProvider.readRawText(R.raw.apps)
        val type: Type = MoreAppsListType().type
        val gson = Gson()
        val apps: ArrayList<MoreApps> = gson.fromJson(
            content, type
        )
        val list = ArrayList<MoreApps>()
        // Leave this app itself out of the list
        apps.forEach {
            if (it.packageName != "top.fenvolin.travel") {
                list.add(it)
            }
        }
        adapter.setItems(list)
        // The whole list is replaced, so every row is redrawn.
        adapter.notifyDataSetChanged()
    }
}
