/*
 * Keeps categories in an ObjectBox box and recomputes the hasChildren flag on each sync. sync
 * downloads all categories, marks each one that another category names as its parent, stores them
 * ordered by id, then records the sync in preferences. Every lookup reads the whole box and sorts
 * by order, and parent 0 marks a root category.
 */
package top.fenvolin.quiz.repos

import android.content.Context
import io.objectbox.Box
import top.fenvolin.quiz.analytics.BoxStoreProvider
import top.fenvolin.quiz.analytics.PrefsStore
import top.fenvolin.quiz.base.events.Logger
import top.fenvolin.quiz.data.models.Category
import top.fenvolin.quiz.network.ContentApi

class CategoriesRepoImpl(
        private val container: BoxStoreProvider,
        private val api: ContentApi,
        private val prefsProvider: PrefsStore,
        context: Context
    ): CategoriesRepo {

    private val boxStore = container.getStore()
    private val box: Box<Category> = boxStore.boxFor(Category::class.java)

    private fun saveCategories(categories: ArrayList<Category>?) {
        val data = categories?.sortedBy { it.id }
        box.put(data)
    }

    override fun clear() {
        box.removeAll()
    }

    override fun hasData(): Boolean {
        return box.count() > 0
    }

    override suspend fun sync() {
        Logger.logError(this, "sync 1")
        prefsProvider.getLanguage()
        val data = api.getCategories().await()
        Logger.logError(this, "sync 2")
        // Parent ids of non-root entries. For example, A (id 1, parent 0) and B (id 2, parent 1)
        // give [1], so only A gets hasChildren true.
        val parents = data.filter { it.parent != 0L }.map { it.parent }
        Logger.logError(this, "sync 3")
        data.forEach { category ->
            category.hasChildren = category.id in parents
        }
        Logger.logError(this, "sync 4")
        saveCategories(data)
        // Runs after saving, so the sync is only recorded once the data is stored.
        SyncListRepoImpl.store(prefsProvider, SyncListRepoImpl.CATEGORIES)
    }

    override fun getChildren(parentId: Long): List<Category> {
        return box.all.filter { it.parent == parentId }.sortedBy { it.order }.toMutableList()
    }

    override fun getAllCategories(): List<Category> {
        return box.all.sortedBy { it.order }.toMutableList()
    }

    override fun getCategory(id: Long): Category {
        return box[id]
    }

    override fun getRootCategories(): List<Category> {
        // Roots are the categories whose parent is 0, matching the rule used for hasChildren in
        // sync.
        return box.all.filter { it.parent == 0L }.sortedBy { it.order }.toMutableList()
    }

}
