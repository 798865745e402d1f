/*
 * Tests the history list and its question detail through AppRunner. The extension helpers at the
 * top are shared with other tests: waitFor advances the looper clock while polling, views flattens
 * a view tree, open taps and waits for a destination, field reads private fields, and
 * restartToMenu relaunches the app. The tests save answers through the history view model's
 * repository, read each row's first and third texts, and filter the list with the favourites
 * checkbox. A favourite set on the detail screen must still be there after a restart.
 */
package top.fenvolin.quiz.ui.history

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import top.fenvolin.quiz.AppRunner
import top.fenvolin.quiz.repos.QuestionsRepo
import top.fenvolin.quiz.ui.splash.SplashFragment
import top.fenvolin.quiz.ui.history.question.HistoryQuestionFragment
import top.fenvolin.travel.R
import java.time.Duration

// Helpers on AppRunner. Frames and delayed posts need the clock to move: idleFor.
internal fun AppRunner.waitFor(done: () -> Boolean) = waitUntil(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

/**
 * Depth first, each parent before its children, so single and filterIsInstance see the whole tree.
 */
internal fun views(v: View): List<View> =
    listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

/**
 * Clicks the button, waits until the given destination is current, and returns the fragment shown
 * there.
 */
internal fun AppRunner.open(button: Int, destination: Int): Fragment {
    click(view(button)); waitFor { destination() == destination }; return fragment()
}

/**
 * The cast is unchecked, so a wrong type argument only fails where the value is used.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.field(name: String): T = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

/** A restart: the app opens again; terms were accepted, so the splash syncs and shows Start (or skips itself). */
internal fun AppRunner.restartToMenu(): Boolean {
    // Waits for either the menu or the splash's shown Start button. If Start is shown, it is
    // tapped and the menu is awaited. The result tells whether the splash skipped itself.
    launch()
    waitFor { destination() == R.id.menuFragment || (fragment() as? SplashFragment)?.binding?.startButton?.isShown == true }
    return (destination() == R.id.menuFragment).also { skipped -> if (!skipped) open(R.id.start_button, R.id.menuFragment) }
}

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    @get:Rule
    val app = AppRunner()

    /**
     * Finds the only RecyclerView in the window; single fails if there is none or more than one.
     */
    private fun list() = views(app.activity.window.decorView).single { it is RecyclerView } as RecyclerView
    /**
     * Rows are read only once every adapter item is laid out, as "question:result" built from each
     * row's first and third texts.
     */
    private fun rows() = list().let { list ->
        app.waitFor { list.adapter!!.itemCount == list.childCount }
        (0 until list.childCount).map { i -> views(list.getChildAt(i)).filterIsInstance<TextView>().let { "${it[0].text}:${it[2].text}" } }
    }

    /**
     * Taps the only CheckBox in the window, the favourites-only filter.
     */
    private fun favouritesOnly() = app.click(views(app.activity.window.decorView).single { it is CheckBox })
    private fun history() = app.open(R.id.history, R.id.historyFragment) as HistoryFragment

    @Test
    fun answeredQuestionsNewestFirstMarkedWithAFavouritesToggle() {
        app.toMenu()
        val repo = history().viewModel.field<QuestionsRepo>("questionsRepo")
        val (old, wrong, fav) = repo.questions.take(3)
        // The sign of answered marks the result and its size the time: 1000 and 2000 are right,
        // -3000 is wrong.
        old.answered = 1000; wrong.answered = -3000; fav.answered = 2000; fav.favourite = true
        listOf(old, wrong, fav).forEach { repo.save(it) }
        app.waitFor { rows().size == 3 }
        // The expected order is 3000, 2000, 1000 by size, with the sign ignored. The wrong answer,
        // the newest one, therefore comes first.
        assertEquals(listOf("${wrong.question}:Wrong", "${fav.question}:Right", "${old.question}:Right"), rows())
        favouritesOnly()
        app.waitFor { rows().size == 1 }
        assertEquals("${fav.question}:Right", rows().single())
    }

    @Test
    fun detailShowsTheQuestionAndItsSavedFavouriteSurvivesARestart() {
        app.toMenu()
        val repo = history().viewModel.field<QuestionsRepo>("questionsRepo")
        val question = repo.questions.first().apply { answered = 1000 }
        repo.save(question)
        app.waitFor { rows().size == 1 }
        val adapter = list().adapter!!
        app.click(list().getChildAt(0))
        app.waitFor { app.destination() == R.id.historyQuestionFragment }
        // When the detail opens, the history list behind it must no longer observe its adapter.
        assertFalse(adapter.hasObservers()) // the history list behind lets go of it
        val detail = (app.fragment() as HistoryQuestionFragment).binding!!
        assertEquals(question.question, detail.questionText.text.toString())
        app.text(text = question.fact!!)
        app.click(detail.favouriteCheckBox)
        app.activity.handleBackPress()
        app.waitFor { rows().size == 1 }

        // Only the repository's saved state can carry the favourite over the relaunch to the
        // filtered list.
        app.restartToMenu()
        history()
        favouritesOnly()
        app.waitFor { rows().size == 1 }
        assertEquals("${question.question}:Right", rows().single())
    }
}
