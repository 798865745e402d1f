package top.fenvolin.quiz.ui.categories

import top.fenvolin.quiz.data.models.Category
import top.fenvolin.quiz.data.models.Question
import top.fenvolin.quiz.repos.Repos
import top.fenvolin.quiz.repos.contentApi

/** The app's repositories on a fresh store holding the given categories and questions. */
class Content(categories: List<Category>, questions: List<Question>) {
    val repos = Repos(contentApi()).apply {
        box.getStore().boxFor(Category::class.java).put(categories)
        box.getStore().boxFor(Question::class.java).put(questions)
    }
    fun answered(id: Long) = repos.questions.findQuestion(id)!!.answered
}

fun category(id: Long, title: String, parent: Long = 0) = Category().apply {
    this.id = id; this.title = title; this.parent = parent; time = 30; hasChildren = id == 1L
}

fun question(id: Long, category: Long, answered: Long = 0) = Question().apply {
    this.id = id; this.category = category; this.answered = answered
    question = "Capital of country $id?"; answer = "Right $id"; variantA = "Wrong A"; variantB = "Wrong B"; variantC = "Wrong C"
}
