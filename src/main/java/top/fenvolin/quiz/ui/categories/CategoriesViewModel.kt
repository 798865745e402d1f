/*
 * Builds the top-level category list and the lives, coins and remaining-slot values that the
 * screen binds to. At construction it gives the adapter its backing list, then fills that list
 * with a locally built "random questions" entry followed by the repository's root categories. The
 * coin and slot observables hold 0 until refreshCoins or updateRemainingSlots is called. The other
 * methods pass straight through to the questions repository or the analytics logger.
 */
package top.fenvolin.quiz.ui.categories

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.repos.CategoriesRepo
import top.fenvolin.quiz.repos.QuestionsRepo
import top.fenvolin.quiz.data.models.Category
import top.fenvolin.quiz.analytics.AnalyticsLogger
import top.fenvolin.quiz.analytics.LifeTimer
import top.fenvolin.quiz.analytics.CoinsManager
import top.fenvolin.quiz.analytics.PrefsStore
import top.fenvolin.quiz.analytics.ResourceProvider
import top.fenvolin.travel.R

class CategoriesViewModel(
    private val categoriesRepo: CategoriesRepo,
    private val questionsRepo: QuestionsRepo,
    private val livesProvider: LifeTimer,
    private val coinsProvider: CoinsManager,
    private val prefsProvider: PrefsStore,
    private val analyticsProvider: AnalyticsLogger,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {
    /**
     * The random entry is added first and nothing else in this class reorders the list, so index 0
     * always holds it; setRandomTitle relies on that.
     */
    private val categories = arrayListOf<Category>()
    val categoryAdapter = CategoryAdapter()

    val livesCount = livesProvider.observeLives()
    /**
     * updateRemainingSlots is the only writer of this field and of remainingSlotsState, which
     * publishes the same value.
     */
    var remainingSlots = 0
    var remainingSlotsState = ObservableInt()
        private set
    val coinsCount = coinsProvider.observeCoins()
    var coinsState = ObservableInt()
        private set


    /**
     * Starts true, and nothing in this class changes it.
     */
    val loadingState = ObservableBoolean(true)

    init {
        categoryAdapter.setItems(categories)
        val rootCategories = categoriesRepo.getRootCategories()

        // This entry is built here and does not come from categoriesRepo.
        val randomCategory = Category().apply {
            title = resourceProvider.getString(R.string.random_questions)
            image = "random.png"
        }

        categories.add(randomCategory)
        categories.addAll(rootCategories)

        // Needed because the items were added after setItems handed the list to the adapter.
        categoryAdapter.notifyDataSetChanged()
    }

    fun hasQuestionsLeft(categoryId: Long) = questionsRepo.hasQuestion(categoryId)

    fun clearCategory(category: Category) {
        // The reset is logged before the category's questions are deleted.
        analyticsProvider.logReset(category)
        questionsRepo.delete(category.id)
    }

    fun trackCategoryOpen(categoryId: Long) {
        analyticsProvider.logPlayWithProgress(categoryId)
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
        // With two entries in getUsedLives this publishes 3 - 2 = 1; four or more entries give a
        // negative count.
        remainingSlotsState.set(remainingSlots)
    }

    /**
     * The title changes in place, but the adapter is not notified, so rows already on screen show
     * it only when they are bound again.
     */
    fun setRandomTitle(title: String) {
        this.categories[0].title = title
    }

}
