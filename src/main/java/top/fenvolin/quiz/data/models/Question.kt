package top.fenvolin.quiz.data.models

import androidx.databinding.BaseObservable

/**
 * ObjectBox entity 2 (see Question_, QuestionCursor), an item of the release .cdb file, and a
 * data-binding Observable: setters report the BR ids FragmentHistoryQuestionBindingImpl listens to.
 * answered is epoch ms of the answer: positive = correct, negative = wrong, 0 = unanswered.
 */
class Question : BaseObservable() {
    var id: Long = 0
    var question: String? = null
        set(value) { field = value; notifyPropertyChanged(30) } // BR.question
    var answer: String = ""
        set(value) { field = value; notifyPropertyChanged(4) } // BR.answer
    var variantA: String = ""
    var variantB: String = ""
    var variantC: String = ""
    var fact: String? = null
        set(value) { field = value; notifyPropertyChanged(13) } // BR.fact
    var category: Long = 0
    var image: String? = null
        set(value) { field = value; notifyPropertyChanged(17) } // BR.image
    var wiki: String? = null
        set(value) { field = value; notifyPropertyChanged(37) } // BR.wiki
    var favourite: Boolean = false
        set(value) { field = value; notifyPropertyChanged(14) } // BR.favourite
    var answered: Long = 0

    override fun toString() = "Question($id, $category, $question)"
}
