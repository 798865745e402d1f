/*
 * Backs the sub-category screen for one parent category. loadSubCategories fetches the parent's
 * children and title, then replaces the adapter's list contents. Lives, coins and remaining slots
 * work as on the top-level screen: coinsState and remainingSlotsState hold 0 until refreshCoins or
 * updateRemainingSlots is called. Reset and tap tracking go to the questions repository and the
 * analytics logger.
 */
package top.fenvolin.quiz.ui.categories.sub

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.repos.CategoriesRepo
import top.fenvolin.quiz.repos.QuestionsRepo
import top.fenvolin.quiz.data.models.Category
import top.fenvolin.quiz.analytics.AnalyticsLogger
import top.fenvolin.quiz.analytics.LifeTimer
import top.fenvolin.quiz.analytics.CoinsManager
import top.fenvolin.quiz.analytics.PrefsStore

class SubCategoriesViewModel(
    private val categoriesRepo: CategoriesRepo,
    private val questionsRepo: QuestionsRepo,
    private val livesProvider: LifeTimer,
    private val coinsProvider: CoinsManager,
    private val prefsProvider: PrefsStore,
    private val analyticsProvider: AnalyticsLogger
) : BaseViewModel() {
    /**
     * The same list instance is kept for the model's lifetime and refilled on each load.
     */
    private val subCategories = arrayListOf<Category>()
    val subCategoryAdapter = SubCategoryAdapter()

    val livesCount = livesProvider.observeLives()
    var remainingSlots = 0
    var remainingSlotsState = ObservableInt()
        private set
    val coinsCount = coinsProvider.observeCoins()
    var coinsState = ObservableInt()
        private set

    /**
     * Holds the parent category's title once loadSubCategories has run, and is empty until then.
     */
    var titleState = ObservableField<String>()
        private set

    /**
     * Starts true, and nothing in this class changes it.
     */
    val loadingState = ObservableBoolean(true)

    fun hasQuestionsLeft(categoryId: Long): Boolean {
        return questionsRepo.hasQuestion(categoryId)
    }

    fun clearCategory(category: Category) {
        analyticsProvider.logReset(category)
        questionsRepo.delete(category.id)
    }

    /**
     * Can be called again for another parent: clear then addAll replace the earlier children
     * instead of appending to them.
     */
    fun loadSubCategories(categoryId: Long) {
        subCategoryAdapter.setItems(subCategories)

        // The children and the title are both fetched before the list is touched.
        val subs = categoriesRepo.getChildren(categoryId)
        titleState.set(categoriesRepo.getCategory(categoryId).title)

        subCategories.clear()
        subCategories.addAll(subs)
        // The adapter is told to redraw after the shared list has been refilled.
        subCategoryAdapter.notifyDataSetChanged()
    }

    fun trackSubCategoryOpen(subCategoryId: Long) {
        analyticsProvider.logPlayWithProgress(subCategoryId)
    }

    fun trackCategoryTap(categoryId: Long) {
        analyticsProvider.logPlay(categoryId)
    }

    fun refreshCoins() {
        coinsState.set(coinsProvider.loadSavedCoins())
    }

    fun updateRemainingSlots() {
        // Three slots in total, minus those already used
        remainingSlots = 3 - prefsProvider.getUsedLives().size
        // Two used lives give 3 - 2 = 1; four or more give a negative count.
        remainingSlotsState.set(remainingSlots)
    }
}
