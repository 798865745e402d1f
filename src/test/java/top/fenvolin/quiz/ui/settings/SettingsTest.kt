/*
 * Drives the whole app through the AppRunner rule: from the menu, through its popup, into
 * SettingsFragment. It checks that the four switches are saved, take effect on sounds, vibration
 * and enqueued reminder work, and survive a restart. It also checks that a chosen language is
 * stored, the questions are cleared and the app returns to the splash for a resync, that reset
 * zeroes every answer, and that each preload reaches all images and 100 percent. settings(),
 * switches() and dialogView() are shared by every test, and each test must reach the menu before
 * calling settings().
 */
package top.fenvolin.quiz.ui.settings

import android.content.Context
import android.media.SoundPool
import android.os.Vibrator
import android.view.View
import android.widget.PopupWindow
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import top.fenvolin.quiz.AppRunner
import top.fenvolin.quiz.base.events.Event
import top.fenvolin.quiz.base.events.EventBus
import top.fenvolin.quiz.base.events.EventType
import top.fenvolin.quiz.repos.QuestionsRepo
import top.fenvolin.quiz.ui.history.field
import top.fenvolin.quiz.ui.menu.MenuFragment
import top.fenvolin.quiz.ui.history.restartToMenu
import top.fenvolin.quiz.ui.history.views
import top.fenvolin.quiz.ui.history.waitFor
import top.fenvolin.travel.R

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val app = AppRunner()

    private fun settings(): SettingsFragment {
        val menu = app.fragment() as MenuFragment
        app.click(menu.binding!!.menuButton) // the menu's popup holds Settings
        // The popup is fetched through field by the name popupWindow, so renaming that
        // MenuFragment field breaks every test here.
        app.click(menu.field<PopupWindow>("popupWindow").contentView.findViewById(R.id.menu_settings))
        app.waitFor { app.destination() == R.id.settingsFragment }
        return app.fragment() as SettingsFragment
    }
    /**
     * Switches come in the order views walks the tree, so the indices 0 to 3 used below follow the
     * layout's order.
     */
    private fun switches() = views(app.activity.window.decorView).filterIsInstance<Switch>()
    /**
     * Searches only the most recent dialog and takes its first matching view; first throws when
     * none match.
     */
    private fun dialogView(pick: (View) -> Boolean) = views(ShadowDialog.getLatestDialog().window!!.decorView).first(pick)

    @Test
    fun switchesAreSavedFollowedAndSurviveARestart() {
        val work = WorkManager.getInstance(app.toMenu())
        // Only work still waiting to run is counted, so cancelled or finished reminders leave the
        // result empty.
        val enqueued = WorkQuery.Builder.fromStates(listOf(WorkInfo.State.ENQUEUED)).build()
        settings()
        val sounds = shadowOf(app.activity.field<SoundPool>("sounds"))
        // A fresh install starts with the first and last switches on.
        assertEquals(listOf(true, false, false, true), switches().map { it.isChecked })
        app.click(switches()[1])
        // Turning on switch 1 must play the click sound.
        app.waitFor { sounds.wasResourcePlayed(R.raw.sound_click) }
        listOf(0, 2, 3).forEach { app.click(switches()[it]) }
        // Clicking switches 0, 2 and 3 may have played clicks, so the record is wiped before the
        // event is checked.
        sounds.clearPlayed()
        // With the switches now at false, true, true, false, a SOUND event with value 1 must
        // vibrate but must not play sound_correct.
        runBlocking { EventBus.emit(Event(EventType.SOUND, 1)) }
        app.waitFor { shadowOf(app.activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).isVibrating }
        assertFalse(sounds.wasResourcePlayed(R.raw.sound_correct))
        assertTrue(work.getWorkInfos(enqueued).get().isNotEmpty()) // reminders from the first start (notifications on)

        assertTrue(app.restartToMenu()) // the splash skipped itself; onStop with notifications off: no reminders
        // Cancelling the reminders happens asynchronously, so the test polls instead of asserting
        // at once.
        app.waitFor { work.getWorkInfos(enqueued).get().isEmpty() }
        settings()
        // These states, exactly the reverse of the first start, prove the clicks were saved across
        // the restart.
        assertEquals(listOf(false, true, true, false), switches().map { it.isChecked })
    }

    @Test
    fun choosingALanguageStoresItsCodeClearsAndResyncsTheContent() {
        app.toMenu()
        val repo = settings().viewModel.field<QuestionsRepo>("questionsRepo")
        // The question count is taken before switching, so the resync can be checked against it.
        val count = repo.questions.size
        app.click(app.view(R.id.language_btn))
        val list = dialogView { it is RecyclerView } as RecyclerView
        // The list fills asynchronously; it must settle at four rows, and row 1 must read Deutsch.
        app.waitFor { list.childCount == 4 }
        assertEquals("Deutsch", (list.getChildAt(1) as TextView).text)
        app.click(list.getChildAt(1))
        app.waitFor { ShadowDialog.getLatestDialog().findViewById<View>(R.id.accept) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.accept).performClick()
        // Questions are emptied by the time the accept click returns, before any resync starts.
        assertTrue(repo.questions.isEmpty())
        assertEquals("de", app.activity.getSharedPreferences("words", 0).getString("language", null))
        assertEquals(R.id.splashFragment, app.destination())
        // The resync must restore exactly as many questions as there were before.
        app.waitFor { repo.questions.size == count }
    }

    @Test
    fun resetAsksThenClearsAllAnswers() {
        app.toMenu()
        val repo = settings().viewModel.field<QuestionsRepo>("questionsRepo")
        // Two questions get a non-zero answered value and are saved, so the reset has something to
        // clear.
        repo.questions.take(2).forEach { it.answered = -5; repo.save(it) }
        app.click(app.view(R.id.reset_btn))
        // Only a clickable TextView whose text is reset_walkthrough counts as the confirm button
        // in the reset dialog.
        app.click(dialogView { it is TextView && it.text == app.activity.getString(R.string.reset_walkthrough) && it.isClickable })
        assertTrue(repo.questions.all { it.answered == 0L })
    }

    @Test
    fun eachPreloadFetchesEveryQuestionImageToAHundredPercent() {
        app.toMenu()
        val viewModel = settings().viewModel
        // Only questions with a non-empty image are counted, because only those should be fetched.
        val images = viewModel.field<QuestionsRepo>("questionsRepo").questions.count { !it.image.isNullOrEmpty() }
        val button = app.view(R.id.preload_btn)
        repeat(2) { // a second preload on the same screen starts again from 0
            app.click(button) // cached images may all load within the tap
            // Both conditions are needed: the button comes back enabled when a run ends, and
            // loadedImages must equal the count from this run alone.
            app.waitFor { button.isEnabled && viewModel.loadedImages == images }
            assertTrue(views(app.activity.window.decorView).any { it is TextView && it.text == app.activity.getString(R.string.preload_progress, 100) })
        }
    }
}
