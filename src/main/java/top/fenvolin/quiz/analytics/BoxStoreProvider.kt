/*
 * Opens one ObjectBox store under the given database name at construction and hands that same
 * instance to every getStore caller.
 */
package top.fenvolin.quiz.analytics

import android.content.Context
import io.objectbox.BoxStore
import top.fenvolin.quiz.base.events.Logger
import top.fenvolin.quiz.data.models.MyObjectBox

class BoxStoreProvider(private val context: Context, private val dbName: String) {
    private val store: BoxStore
    fun getStore(): BoxStore {
        return store
    }

    init {
        Logger.logError(this,"dbName "+dbName)
        store = MyObjectBox.builder()
            .androidContext(context)
            .name(dbName)
            .build()
    }
}
