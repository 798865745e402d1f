/*
 * Covers the categories screen end to end through QuizRun, a helper wrapped around AppRunner.
 * QuizRun first writes chosen preferences, then walks to the menu and on to categories, tapping
 * tutorial overlays away after each move. The tests read titles and counters from laid-out views
 * and tap rows by title. They check the navigation destination or the dialog fragments added under
 * known tags. playAll answers a whole category correctly so the completed and clearing paths can
 * be reached.
 */
package top.fenvolin.quiz.ui.categories

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import top.fenvolin.quiz.analytics.SharedPrefsStore
import top.fenvolin.quiz.AppRunner
import top.fenvolin.quiz.ui.game.GameFragment
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.quiz.ui.menu.MenuFragmentDirections
import top.fenvolin.travel.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CategoriesTest {
    @get:Rule val runner = AppRunner()

    @Test
    fun listShowsRandomQuestionsFirstThenRootsWithLivesAndCoins() {
        val app = QuizRun(runner).toCategories()
        // Random questions comes first, then the root categories only; Rivers and Mountains appear
        // later under Nature.
        assertEquals(listOf("Random questions", "Capitals", "Landmarks", "Nature", "Islands"), app.rows())
        assertEquals("3", app.counter(R.id.livesLayout))
        assertEquals("20", app.counter(R.id.coinsLayout))
    }

    @Test
    fun aCategoryWithChildrenOpensItsSubcategoriesWhichOpenTheGame() {
        val app = QuizRun(runner).toCategories()
        app.tapRow("Nature")
        assertEquals(R.id.subsFragment, app.screen)
        assertEquals(listOf("Rivers", "Mountains"), app.rows())
        app.text("Nature")
        app.tapRow("Rivers")
        assertEquals(R.id.gameFragment, app.screen)
    }

    @Test
    fun aCategoryWithQuestionsLeftOpensTheGame() {
        val app = QuizRun(runner).toCategories()
        app.tapRow("Capitals")
        assertEquals(R.id.gameFragment, app.screen)
        // The game receives the tapped category's id as the "categoryId" argument, and Capitals
        // has id 1.
        assertEquals(1L, app.fragment.requireArguments().getLong("categoryId"))
    }

    @Test
    fun withNoLivesLeftATapOpensTheLivesDialog() {
        // Three used lives ending 10, 20 and 30 minutes from now leave the counter at 0 of the 3
        // shown by default.
        val app = QuizRun(runner) { setUsedLives(arrayListOf(1L, 2L, 3L).mapTo(ArrayList()) { System.currentTimeMillis() + 600000 * it }) }
            .toCategories()
        assertEquals("0", app.counter(R.id.livesLayout))
        app.tapRow("Capitals")
        assertEquals(R.id.categoriesFragment, app.screen)
        assertNotNull(app.fragment.childFragmentManager.findFragmentByTag("dialog_lives_tag"))
    }

    @Test
    fun aCategoryWithNoneLeftShowsTheCompletedDialog() {
        // playAll has already dismissed the first completed dialog. This tap must bring the dialog
        // up again from the categories screen rather than starting a game.
        val app = QuizRun(runner).toCategories().playAll("Islands")
        app.tapRow("Islands")
        assertEquals(R.id.categoriesFragment, app.screen)
        app.text("Close").performClick()
        app.tapRow("Islands")
        // The completed dialog also offers a way to the more-apps screen, so this tap is expected
        // to navigate there.
        app.text("More apps").performClick(); app.idle()
        assertEquals(R.id.moreAppsFragment, app.screen)
    }

    @Test
    fun clearingACategoryMakesItsQuestionsPlayableAgain() {
        val app = QuizRun(runner).toCategories().playAll("Islands")
        // The info button on an Islands row opens the clearing confirmation that is checked next.
        app.row("Islands").findViewById<View>(R.id.btnInfo).performClick()
        app.text("Clear all answers in \"Islands\"?")
        app.text("Clear").performClick()
        app.tapRow("Islands")
        assertEquals(R.id.gameFragment, app.screen)
    }

    @Test
    fun livesAndCoinsCountersOpenTheirDialogs() {
        val app = QuizRun(runner).toCategories()
        app.click(R.id.livesLayout)
        assertNotNull(app.fragment.childFragmentManager.findFragmentByTag("dialog_lives_tag"))
        app.click(R.id.coinsLayout)
        assertNotNull(app.fragment.childFragmentManager.findFragmentByTag("dialog_coins_tag"))
    }

    @Test
    fun backReturnsToTheMenu() {
        val app = QuizRun(runner).toCategories()
        app.click(R.id.backButton)
        assertEquals(R.id.menuFragment, app.screen)
    }
}

/** AppRunner's way to the menu (App, DI, MainActivity, content server), then on to categories and games as a user goes. */
internal class QuizRun(private val runner: AppRunner, prepare: SharedPrefsStore.() -> Unit = {}) {
    // Kotlin runs init blocks and property initializers in declaration order, so this runs before
    // the activity property below. The preferences are therefore written before the app reaches
    // the menu.
    init {
        SharedPrefsStore(ApplicationProvider.getApplicationContext()).prepare()
    }
    val activity: MainActivity = runner.toMenu()
    val screen get() = runner.destination()
    val fragment: Fragment get() = runner.fragment()

    // Advances the main looper's clock by the given time, so delayed posts and animations run. 0
    // only runs what is already due.
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Taps the tutorial overlays away (each step shows once). */
    fun dismissGuide() {
        // The 300 ms wait gives an overlay time to be added before the content view is counted.
        idle(300)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Overlays are added on top of the app's root inside the content view, so the last child
        // is tapped until only the root is left. With no overlay the loop does nothing.
        while (content.childCount > 1) { content.getChildAt(content.childCount - 1).performClick(); idle() }
    }

    // Returns this QuizRun, so a test can chain playAll or read rows right away.
    fun toCategories() = apply {
        dismissGuide()
        activity.navigateTo(MenuFragmentDirections.actionMenuFragmentToCategoriesFragment())
        dismissGuide()
    }

    fun click(id: Int) { fragment.requireView().findViewById<View>(id).performClick(); idle(300) }
    // The counter layout's second child is taken as the TextView that holds the number.
    fun counter(id: Int) = ((fragment.requireView().findViewById<ViewGroup>(id)).getChildAt(1) as TextView).text.toString()
    private val list get() = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
    // Only laid-out rows are read, and each row's second child is taken as its title.
    fun rows() = (0 until list.childCount).map { (list.getChildAt(it) as ViewGroup).getChildAt(1) as TextView }.map { it.text.toString() }
    fun row(title: String): View = list.getChildAt(rows().indexOf(title))
    // The 300 ms idle lets the navigation settle before any tutorial for the new screen is tapped
    // away.
    fun tapRow(title: String) { row(title).performClick(); idle(300); dismissGuide() }

    // Answers null when no dialog has been shown or the latest one is closed, so callers fall back
    // to the fragment's view.
    fun dialog(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

    /** A view with this text in the showing dialog, or else on the screen. */
    fun text(text: String): View = runner.text(text = text, root = dialog() ?: fragment.requireView())

    fun find(v: View, match: (View) -> Boolean): View? = runner.find(v, match)

    /** Answers every question of a root category correctly, up to the completed dialog, and comes back. */
    fun playAll(title: String) = apply {
        tapRow(title)
        // The loop ends only when a showing dialog holds the "Category completed" text. Each pass
        // answers one question and moves on with Next.
        while (dialog()?.let { find(it) { v -> v is TextView && v.text == "Category completed" } } == null) {
            // The correct answer is read from the view model and matched to the clickable option
            // with the same text.
            val answer = (fragment as GameFragment).viewModel.currentQuestionLive.get()!!.answer
            find(fragment.requireView()) { it is TextView && it.isClickable && it.text.toString() == answer }!!.performClick()
            idle()
            click(R.id.nextButton)
        }
        // Closing the completed dialog returns to the categories screen, where the tests continue.
        text("Close").performClick(); idle(300)
    }
}
