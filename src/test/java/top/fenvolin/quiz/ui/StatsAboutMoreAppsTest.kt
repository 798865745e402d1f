package top.fenvolin.quiz.ui

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import top.fenvolin.quiz.analytics.ResourceProvider
import top.fenvolin.quiz.binding.AboutBinding
import top.fenvolin.quiz.data.models.Category
import top.fenvolin.quiz.data.models.Question
import top.fenvolin.quiz.ui.about.AboutViewModel
import top.fenvolin.quiz.ui.moreapps.MoreAppsViewModel
import top.fenvolin.quiz.ui.stats.StatsViewModel
import top.fenvolin.travel.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatsAboutMoreAppsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val parent = FrameLayout(context)

    private fun ViewGroup.text(i: Int) = (getChildAt(i) as TextView).text.toString()

    @Test
    fun statsShowCorrectAndIncorrectPerAnsweredCategory() {
        val categories = listOf(1L to "Europe", 2L to "Asia", 3L to "Africa").map { (id, name) ->
            Category().apply { this.id = id; title = name }
        }
        // answered: positive = correct, negative = wrong, 0 = not answered yet
        val questions = listOf(1L to 5L, 1L to 6L, 1L to 7L, 1L to -8L, 2L to -9L, 3L to 0L).map { (cat, at) ->
            Question().apply { category = cat; answered = at }
        }
        val adapter = StatsViewModel(FakeContent(categories = categories), FakeContent(questions = questions)).adapter
        assertEquals(2, adapter.itemCount)

        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)
        val row = holder.binding.root as ViewGroup
        assertEquals("Europe", row.text(0))
        assertEquals("Correct: 3 (75.0%)", row.text(1))
        assertEquals("Incorrect: 1 (25.0%)", row.text(2))
    }

    @Test
    fun aboutShowsTheVersion() {
        val binding = DataBindingUtil.inflate<AboutBinding>(LayoutInflater.from(context), R.layout.fragment_about, null, false)
        binding.setVariable(36, AboutViewModel())
        binding.executePendingBindings()
        assertEquals("Version 3.1.2", (binding.root as ViewGroup).text(2))
    }

    @Test
    fun moreAppsListsOtherAppsAndReportsTheTappedPackage() {
        val vm = MoreAppsViewModel(ResourceProvider(context))
        vm.loadApps()
        val adapter = vm.adapter
        assertEquals(2, adapter.itemCount)
        var tapped: String? = null
        adapter.itemClickListener = { tapped = it.packageName }

        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 1)
        assertEquals("Science Quiz", (holder.binding.root as ViewGroup).text(1))
        holder.binding.root.performClick()
        assertEquals("top.fenvolin.science", tapped)
    }
}
