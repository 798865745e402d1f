/*
 * Drives the statistics, about and more-apps screens through the AppRunner rule, each test
 * starting at the menu. The stats test seeds answers through the menu view model's repository and
 * then reads the rendered row texts. The about test opens and closes two dialogs by fragment tag,
 * then inspects the chooser that the feedback link starts. The more-apps test checks the listed
 * rows and the view intent recorded by the activity shadow.
 */
package top.fenvolin.quiz.ui

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import top.fenvolin.quiz.AppRunner
import top.fenvolin.quiz.repos.QuestionsRepo
import top.fenvolin.quiz.ui.menu.MenuFragment
import top.fenvolin.travel.R

@RunWith(RobolectricTestRunner::class)
class StatsAboutMoreAppsTest {
    @get:Rule val app = AppRunner()

    /**
     * Taps the menu button to show the popup, then clicks the entry in the popup window the
     * application shadow recorded last. The entry is only found if that first click really showed
     * the popup.
     */
    private fun openFromMenuPopup(item: Int) {
        app.click((app.fragment() as MenuFragment).binding!!.menuButton)
        app.click(shadowOf(app.activity.application).latestPopupWindow.contentView.findViewById(item))
    }

    private fun rows(recycler: RecyclerView): List<List<String>> {
        app.waitUntil { recycler.childCount > 0 }
        return (0 until recycler.childCount).map { i ->
            val texts = mutableListOf<String>()
            // The predicate always answers false, so no view is picked. It only gathers each
            // TextView's text, giving one list of texts per laid-out row.
            app.find(recycler.getChildAt(i)) { (it as? TextView)?.text?.let { t -> texts.add(t.toString()) }; false }
            texts
        }
    }

    @Test
    fun statsShowCorrectAndIncorrectPerAnsweredCategory() {
        app.toMenu()
        // Answers as the game stores them: positive time = correct, negative = wrong
        val menuVm = (app.fragment() as MenuFragment).viewModel
        // The repository is a private field of the view model, so it is read by reflection.
        val repo = menuVm.javaClass.getDeclaredField("questionsRepo").apply { isAccessible = true }.get(menuVm) as QuestionsRepo
        val byCategory = repo.questions.groupBy { it.category }.values.toList()
        // The first category gets three correct answers and one wrong one: 3 of 4 gives 75.0% and
        // 1 of 4 gives 25.0%. zip stops early if that category holds fewer than four questions.
        listOf(1L, 2L, 3L, -4L).zip(byCategory[0]).forEach { (at, q) -> q.answered = at; repo.save(q) }
        // The second category gets only one wrong answer: 0 of 1 correct (0.0%) and 1 of 1
        // incorrect (100.0%).
        byCategory[1][0].apply { answered = -5L; repo.save(this) }

        openFromMenuPopup(R.id.menu_stats)
        assertEquals(R.id.statsFragment, app.destination())
        val rows = rows(app.view(R.id.stats_recycler) as RecyclerView)
        // Each row's first text is dropped and the rows are compared as a set, so only the count
        // lines matter and their order on screen does not.
        assertEquals(setOf(listOf("Correct: 3 (75.0%)", "Incorrect: 1 (25.0%)"),
            listOf("Correct: 0 (0.0%)", "Incorrect: 1 (100.0%)")), rows.map { it.drop(1) }.toSet())
    }

    @Test
    fun aboutShowsVersionOpensTermsAndPrivacyAndStartsFeedbackMail() {
        app.toMenu()
        openFromMenuPopup(R.id.menu_about)
        assertEquals(R.id.aboutFragment, app.destination())
        app.text(text = "Version 3.1.2")
        // Each link must add its dialog to the about fragment's child manager under the tag. Its
        // close button must remove the dialog again before the next link is tried.
        for ((link, tag) in listOf(R.id.tv_terms to "dialog_terms_tag", R.id.tv_privacy to "dialog_privacy_tag")) {
            app.click(app.view(link))
            val dialog = app.fragment().childFragmentManager.findFragmentByTag(tag) as DialogFragment
            assertTrue(dialog.dialog!!.isShowing)
            app.click(app.view(R.id.close_button, dialog.requireView()))
            assertNull(app.fragment().childFragmentManager.findFragmentByTag(tag))
        }
        app.click(app.view(R.id.tv_feedback))
        val chooser = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("message/rfc822", mail.type)
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
    }

    @Test
    fun moreAppsListsOtherAppsAndATapOpensTheStorePage() {
        app.toMenu()
        app.navController().navigate(R.id.moreAppsFragment)
        app.idle()
        val recycler = app.view(R.id.recycler_view) as RecyclerView
        assertEquals(listOf(listOf("History Quiz"), listOf("Science Quiz")), rows(recycler))
        // The second laid-out row is the second app, so its tap must start a view intent for that
        // app's store page.
        app.click(recycler.getChildAt(1))
        val store = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=top.fenvolin.science", store.dataString)
    }
}
