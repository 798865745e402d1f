package top.fenvolin.quiz.ui.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import top.fenvolin.quiz.analytics.AnalyticsLogger
import top.fenvolin.quiz.analytics.BoxStoreProvider
import top.fenvolin.quiz.analytics.SharedPrefsStore
import top.fenvolin.quiz.binding.FragmentHistoryBinding
import top.fenvolin.quiz.binding.HistoryQuestionBinding
import top.fenvolin.quiz.data.models.Category
import top.fenvolin.quiz.data.models.Question
import top.fenvolin.quiz.network.ContentApi
import top.fenvolin.quiz.repos.CategoriesRepoImpl
import top.fenvolin.quiz.repos.QuestionRepoImpl
import top.fenvolin.quiz.repos.SyncListRepoImpl
import top.fenvolin.quiz.ui.history.question.HistoryQuestionFragmentArgs
import top.fenvolin.quiz.ui.history.question.HistoryQuestionViewModel
import top.fenvolin.travel.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // App needs the DI graph
class HistoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val store = BoxStoreProvider(context, "history-test")
    private val prefs = SharedPrefsStore(context)
    private val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(ContentApi::class.java)
    private val questions = QuestionRepoImpl(store, api, SyncListRepoImpl(api, prefs, context), prefs, context)

    @After
    fun close() = store.getStore().close()

    private fun question(text: String, answered: Long, favourite: Boolean = false) = Question().apply {
        question = text; answer = "A $text"; this.answered = answered; this.favourite = favourite
        category = 7; fact = "F $text"; wiki = "https://wiki.example/$text"
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
    }

    private fun rows(list: ViewGroup): List<String> {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i) as ViewGroup
            val texts = (row.getChildAt(0) as ViewGroup).getChildAt(0) as TextView
            "${texts.text}:${(row.getChildAt(1) as TextView).text}"
        }
    }

    @Test
    fun answeredQuestionsNewestFirstMarkedWithFavouritesToggleAndOpenTheirDetail() {
        questions.save(question("old", 1000))
        questions.save(question("new", -3000))
        questions.save(question("fav", 2000, favourite = true))
        questions.save(question("open", 0))
        val viewModel = HistoryViewModel(questions)
        val binding = DataBindingUtil.inflate<FragmentHistoryBinding>(
            LayoutInflater.from(context), R.layout.fragment_history, null, false)
        binding.setVariable(36, viewModel)
        binding.executePendingBindings()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = viewModel.adapter
        waitFor { viewModel.adapter.itemCount == 3 }
        assertEquals(listOf("new:Wrong", "fav:Right", "old:Right"), rows(binding.recyclerView))

        val toggle = (binding.root as ViewGroup).let { (it.getChildAt(0) as ViewGroup).getChildAt(1) as CheckBox }
        toggle.performClick()
        waitFor { viewModel.adapter.itemCount == 1 }
        assertEquals(listOf("fav:Right"), rows(binding.recyclerView))
        toggle.performClick()
        waitFor { viewModel.adapter.itemCount == 3 }
        assertEquals(3, viewModel.adapter.itemCount)

        var opened: Question? = null
        viewModel.adapter.onItemClick = { opened = it }
        rows(binding.recyclerView)
        binding.recyclerView.getChildAt(0).performClick()
        val args = HistoryFragmentDirections.actionHistoryFragmentToHistoryQuestionFragment(opened!!.id).arguments
        assertEquals(opened!!.id, HistoryQuestionFragmentArgs.fromBundle(args).questionId)
    }

    @Test
    fun detailShowsTheQuestionAndSavesTheFavouriteCheckbox() {
        val categories = CategoriesRepoImpl(store, api, prefs, context)
        store.getStore().boxFor(Category::class.java).put(Category().apply { id = 7; title = "Islands" })
        questions.save(question("Capital of Malta?", 1000))
        val id = questions.questions.single().id
        val viewModel = HistoryQuestionViewModel(questions, categories, AnalyticsLogger(context, questions))
        val binding = DataBindingUtil.inflate<HistoryQuestionBinding>(
            LayoutInflater.from(context), R.layout.fragment_history_question, null, false)
        binding.setVariable(36, viewModel)
        viewModel.loadQuestion(id)
        binding.executePendingBindings()
        assertEquals("Capital of Malta?", binding.questionText.text.toString())
        assertEquals("A Capital of Malta?", binding.answerText.text.toString())
        assertTrue(binding.wikiButton.isEnabled)
        assertTrue(viewHasText(binding.root, "Islands") && viewHasText(binding.root, "F Capital of Malta?"))

        binding.favouriteCheckBox.performClick()
        assertTrue(questions.findQuestion(id)!!.favourite)
    }

    private fun viewHasText(root: View, text: String) =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
}
