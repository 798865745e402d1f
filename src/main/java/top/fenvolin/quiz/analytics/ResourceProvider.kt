/*
 * Wraps an Android Context so callers can read strings, string arrays and raw resource files
 * without holding the Context themselves.
 */
package top.fenvolin.quiz.analytics

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.io.BufferedReader
import java.io.InputStreamReader

class ResourceProvider(private val context: Context) {

    /**
     * Reads context.resources on each access instead of caching it.
     */
    private val resources: Resources get() = context.resources
    val configuration: Configuration get() = resources.configuration

    fun getString(resId: Int, vararg formatArgs: Any?) = resources.getString(resId, *formatArgs)
    fun getStringArray(resId: Int) = resources.getStringArray(resId)

    fun openRawResource(resId: Int) = resources.openRawResource(resId)
    /**
     * Decodes the raw resource with the default charset, and use closes the reader even if reading
     * throws.
     */
    fun readRawText(resId: Int): String {
        return BufferedReader(InputStreamReader(openRawResource(resId))).use { it.readText() }
    }
}
