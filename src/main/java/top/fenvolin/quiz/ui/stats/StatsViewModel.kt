/*
 * Builds one stats row for each category that has at least one answered question, and keeps the
 * rows in an adapter that outlives the fragment's views. The sign of answered decides a question's
 * state: above zero is correct, below zero is incorrect, and zero is unanswered and left out.
 */
package top.fenvolin.quiz.ui.stats

import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.repos.CategoriesRepo
import top.fenvolin.quiz.repos.QuestionsRepo
import top.fenvolin.quiz.data.models.StatsItem

class StatsViewModel(
    private val categoriesRepo: CategoriesRepo,
    private val questionsRepo: QuestionsRepo
) : BaseViewModel() {

    private val items = arrayListOf<StatsItem>()
    val adapter: StatsAdapter = StatsAdapter()

    init {
        adapter.setItems(items)
        val itemsToAdd = arrayListOf<StatsItem>()
        val categories = categoriesRepo.getAllCategories()
        val questions = questionsRepo.questions
        val answeredQuestions = questions.filter { it.answered > 0L || it.answered < 0L }
        val usedCategoriesIds = answeredQuestions.map { it.category }
        // Only categories whose id appears among the answered questions pass, so each row has at
        // least one question and the percentage never divides by zero.
        val usedCategories = categories.filter { usedCategoriesIds.contains(it.id) }
        usedCategories.forEach { category ->
            val item = StatsItem()
            item.image = category.image
            item.title = category.title
            val categoryQuestions = answeredQuestions.filter { it.category == category.id }
            item.correct = categoryQuestions.count { it.answered > 0L }
            item.incorrect = categoryQuestions.count { it.answered < 0L }
            // For example, 3 correct and 1 incorrect give 3 * 100.0 / 4 = 75.0, leaving 25.0
            // incorrect.
            item.correctPercent = item.correct * 100.0 / categoryQuestions.size
            item.incorrectPercent = 100.0 - item.correctPercent
            itemsToAdd.add(item)
        }
        items.addAll(itemsToAdd)
        adapter.notifyDataSetChanged()
    }
}
