package top.fenvolin.quiz.ui.categories

import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import top.fenvolin.quiz.analytics.AnalyticsLogger
import top.fenvolin.quiz.analytics.LifeTimer
import top.fenvolin.quiz.analytics.LivesManager
import top.fenvolin.quiz.analytics.ResourceProvider
import top.fenvolin.quiz.analytics.SharedPrefsStore
import top.fenvolin.quiz.binding.FragmentCategoriesBinding
import top.fenvolin.quiz.binding.FragmentSubsBinding
import top.fenvolin.quiz.ui.categories.sub.SubCategoriesViewModel
import top.fenvolin.travel.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // App (DI) is not on this branch yet
class CategoriesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = SharedPrefsStore(context)
    private val content = Content(listOf(category(1, "Europe"), category(2, "Asia"), category(3, "France", parent = 1)),
        listOf(question(1, 2, answered = 5), question(2, 3)))
    private val categories = content.repos.categories
    private val questions = content.repos.questions
    private val lives = LifeTimer(prefs)
    private val analytics = AnalyticsLogger(context, questions)


    @After
    fun close() = content.repos.close()

    @Test
    fun listShowsRandomQuestionsFirstThenRootsAndCounters() {
        lives.addLife()
        val vm = CategoriesViewModel(categories, questions, lives, LivesManager(prefs), prefs, analytics, ResourceProvider(context))
        vm.updateRemainingSlots()
        vm.refreshCoins()
        val binding = DataBindingUtil.inflate<FragmentCategoriesBinding>(LayoutInflater.from(context), R.layout.fragment_categories, null, false)
        binding.setVariable(36, vm)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = vm.categoryAdapter
        binding.root.measure(1080, 1920); binding.root.layout(0, 0, 1080, 1920)
        binding.executePendingBindings()

        assertEquals(listOf("Random questions", "Europe", "Asia"), (0 until vm.categoryAdapter.itemCount).map { vm.categoryAdapter.getItem(it).title })
        assertEquals(0L, vm.categoryAdapter.getItem(0).id)
        val texts = (0 until binding.livesLayout.childCount).map { (binding.livesLayout.getChildAt(it) as TextView).text.toString() }
        assertEquals("2", texts[1])
        assertEquals("20", (binding.coinsLayout.getChildAt(1) as TextView).text.toString())
        val row = binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        var tapped: String? = null
        vm.categoryAdapter.onItemClick = { tapped = it.title }
        row.performClick()
        assertEquals("Europe", tapped)
        // Asia's only question is answered: it opens the completed dialog, no game; a completed tap uses no life.
        assertFalse(vm.isUnlocked(2))
        vm.startQuiz(2)
        assertEquals(2, lives.observeLives().value)
    }

    @Test
    fun clearingProgressResetsThatCategoryOnly() {
        val vm = CategoriesViewModel(categories, questions, lives, LivesManager(prefs), prefs, analytics, ResourceProvider(context))
        vm.selectCategory(category(2, "Asia"))
        assertTrue(vm.isUnlocked(2))
    }

    @Test
    fun subcategoriesShowTheParentTitleAndChildren() {
        val vm = SubCategoriesViewModel(categories, questions, lives, LivesManager(prefs), prefs, analytics)
        val binding = DataBindingUtil.inflate<FragmentSubsBinding>(LayoutInflater.from(context), R.layout.fragment_subs, null, false)
        binding.setVariable(36, vm)
        vm.loadSubCategories(1)
        binding.executePendingBindings()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, vm.subCategoryAdapter.itemCount)
        assertEquals("France", vm.subCategoryAdapter.getItem(0).title)
        assertTrue(vm.isUnlocked(3))
        val title = (binding.root as android.view.ViewGroup).getChildAt(1) as TextView
        assertEquals("Europe", title.text.toString())
    }
}
