/*
 * Captures the generic list type so Gson can deserialize app entries.
 */
package top.fenvolin.quiz.ui.moreapps

import com.google.gson.reflect.TypeToken
import top.fenvolin.quiz.data.models.MoreApps

class MoreAppsListType : TypeToken<ArrayList<MoreApps>>() {
}
