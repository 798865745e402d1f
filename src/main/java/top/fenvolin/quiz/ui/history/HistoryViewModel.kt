/*
 * Holds the history screen's questions, which an ObjectBox query fills. Each query result is
 * sorted into the questions list before the adapter is told to redraw. Toggling favourite emits a
 * click event, changes the query parameter and queries again.
 */
package top.fenvolin.quiz.ui.history

import android.os.Handler
import android.os.Looper
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import io.objectbox.android.AndroidScheduler
import io.objectbox.query.Query
import kotlinx.coroutines.launch
import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.base.events.Event
import top.fenvolin.quiz.base.events.EventBus
import top.fenvolin.quiz.base.events.EventType
import top.fenvolin.quiz.data.models.Question
import top.fenvolin.quiz.data.models.Question_
import top.fenvolin.quiz.repos.QuestionsRepo
import kotlin.math.abs

class HistoryViewModel(private val questionsRepo: QuestionsRepo) : BaseViewModel() {

    val questions = ArrayList<Question>()
    val query: Query<Question>

    val adapter = HistoryAdapter()
    val favourite = ObservableBoolean(false)

    init {
        // build the history query
        query = questionsRepo
            .queryBuilder()
            .apply {
                // Only questions whose answered value is non-zero pass this condition.
                notEqual(Question_.answered, 0L)
                equal(Question_.favourite, false)
                or()
                equal(Question_.favourite, true)
            }
            .build()
        // set the adapter data
        adapter.setItems(questions)

        // on favourited changed callback
        favourite.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // emit the click event
                viewModelScope.launch { EventBus.emit(Event(EventType.CLICK)) }

                // re-query the questions and refresh the recycler view
                query.setParameter(Question_.favourite, favourite.get())
                loadQuestions()
            }
        })

        // load the questions
        loadQuestions()
    }

    fun loadQuestions() {
        // Each call opens a new subscription with its observer on the main thread, which gets the
        // current results and then fresh results whenever the box changes.
        query.subscribe().on(AndroidScheduler.mainThread()).observer { list -> onQuestionsLoaded(list) }
    }

    private fun onQuestionsLoaded(list: MutableList<Question>) {
        // sort
        if (list.size > 1) {
            // Sorts by answered magnitude, largest first, ignoring sign: values 3 and -7 end up
            // ordered -7, 3.
            list.sortWith { o1, o2 -> (abs(o2.answered) compareTo abs(o1.answered)) }
        }

        // update the model
        questions.clear()
        // The list is refilled in place rather than replaced, so the instance handed to the
        // adapter in init stays the same.
        questions.addAll(list)

        // refresh the adapter
        Handler(Looper.getMainLooper()).post { refreshAdapter() }
    }

    private fun refreshAdapter() {
        adapter.notifyDataSetChanged()
    }

}
