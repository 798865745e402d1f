/*
 * Holds the displayed question and its category title as observable fields for data binding.
 * loadQuestion fills both fields from the repos, and updateQuestion writes the current question
 * back.
 */
package top.fenvolin.quiz.ui.history.question

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import top.fenvolin.quiz.analytics.AnalyticsLogger
import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.base.events.Event
import top.fenvolin.quiz.base.events.EventBus
import top.fenvolin.quiz.base.events.EventType
import top.fenvolin.quiz.data.models.Question
import top.fenvolin.quiz.repos.CategoriesRepo
import top.fenvolin.quiz.repos.QuestionsRepo
import top.fenvolin.quiz.utils.ClickAction

class HistoryQuestionViewModel(
    private val questionsRepo: QuestionsRepo,
    private val categoriesRepo: CategoriesRepo,
    private val analyticsProvider: AnalyticsLogger
) : BaseViewModel() {

    val question = ObservableField<Question>()
    val categoryTitle = ObservableField<String>()

    fun loadQuestion(id: Long) {
        // A missing question still sets the field to null, but categoryTitle then keeps its
        // previous value.
        val q = questionsRepo.findQuestion(id)
        question.set(q)
        if (q != null) {
            // The category is looked up by the question's category id.
            val category = categoriesRepo.getCategory(q.category)
            categoryTitle.set(category.title)
        }
    }

    fun reportWikiClick(categoryId: Long, questionId: Long) {
        analyticsProvider.logWikiClick(categoryId, questionId)
    }

    /**
     * Emits a CLICK event, then saves the current question. If no question is loaded, it returns
     * before saving.
     */
    val updateQuestion = ClickAction {
        viewModelScope.launch { EventBus.emit(Event(EventType.CLICK)) }

        questionsRepo.save(question.get() ?: return@ClickAction)
    }
}
