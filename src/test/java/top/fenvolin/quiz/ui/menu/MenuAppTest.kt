/*
 * Tests the main menu through AppRunner, with preferences written before the app starts. One test
 * checks the stored lives and coins, the answered counts and the premium state. Another walks
 * every button and popup entry to its screen, dialog or started intent, going back to the menu in
 * between. The lives and coins dialog tests press their action buttons, wait for the dialog
 * fragment to go, and check the preferences and the animated menu counters.
 */
package top.fenvolin.quiz.ui.menu

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import top.fenvolin.quiz.AppRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import top.fenvolin.quiz.analytics.GamesManager
import top.fenvolin.quiz.analytics.SharedPrefsStore
import top.fenvolin.quiz.repos.QuestionsRepo
import top.fenvolin.quiz.repos.serverImageColor
import top.fenvolin.quiz.ui.coins.CoinsDialog
import top.fenvolin.quiz.ui.lives.LivesDialog
import top.fenvolin.travel.R
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MenuAppTest {
    @get:Rule
    val app = AppRunner()
    /**
     * Writes the same shared preferences the app reads, so values put here before toMenu are what
     * the menu shows.
     */
    private val prefs = SharedPrefsStore(ApplicationProvider.getApplicationContext())

    private fun menu() = app.fragment() as MenuFragment
    private fun text(id: Int) = (app.view(id) as TextView).text.toString()
    /**
     * The window of the last dialog shown, whether or not it is still showing.
     */
    private fun dialogView() = ShadowDialog.getLatestDialog().window!!.decorView
    private fun opened() = shadowOf(app.activity).nextStartedActivity

    private fun back(to: Int = R.id.menuFragment) {
        app.activity.handleBackPress()
        app.waitUntil { app.destination() == to }
    }

    @Test
    fun menuShowsStoredLivesCoinsCountsAndPremiumState() {
        // 35 is stored under "lives_count", and the coins counter is expected to show it.
        prefs.putInt("lives_count", 35)
        // One used life ending a minute from now leaves 2 of the 3 lives.
        prefs.setUsedLives(arrayListOf(Date().time + 60_000))
        app.toMenu()
        @Suppress("UNCHECKED_CAST")
        val repo = MenuViewModel::class.java.getDeclaredField("questionsRepo").apply { isAccessible = true }
            .get(menu().viewModel) as QuestionsRepo
        // Answers 5 and 7 are right and -6 is wrong: 3 answered, 2 correct.
        repo.queryBuilder().build().find().take(3).zip(listOf(5L, 7L, -6L)).forEach { (q, a) -> q.answered = a; repo.save(q) }
        app.waitUntil { menu().binding!!.historyButton.text == "Answered: 3 / Correct: 2" }
        assertEquals("35", text(R.id.coins_text))
        assertEquals("2", text(R.id.lives_text))
        assertFalse(menu().parentViewModel.isPremium.get()) // billing answered: unpaid
        assertEquals(View.VISIBLE, app.view(R.id.premium_badge).visibility)
        assertEquals(View.GONE, app.view(R.id.premium_state).visibility)
    }

    @Test
    fun buttonsAndPopupEntriesReachTheirScreensAndDialogs() {
        app.toMenu()
        // The first Play brings up a dialog, and its continue button goes on to the categories.
        app.click(app.view(R.id.game)) // first Play: the image-sync offer
        app.click(app.text(R.string.continue_play, root = dialogView()))
        assertEquals(R.id.categoriesFragment, app.destination())
        back()
        app.click(app.view(R.id.history))
        assertEquals(R.id.historyFragment, app.destination())
        // The ad dialog must show the flags ad text, then its image must reach the colour of the
        // served ad picture.
        back() // third menu visit: the house ad (order 3)
        app.text(text = "Test yourself on the flags of the world", root = dialogView())
        app.waitUntil { app.pixel(app.find(dialogView()) { it is ImageView }!!) == serverImageColor("ad_flags.png") }
        app.click(app.text(R.string.open_ad, root = dialogView()))
        assertEquals("market://details?id=top.fenvolin.flags", opened().dataString)

        app.click(app.view(R.id.lives_layout))
        assertTrue(menu().childFragmentManager.findFragmentByTag(LivesDialog.tag) is LivesDialog)
        app.click(app.view(R.id.coins_layout))
        assertNotNull(menu().childFragmentManager.findFragmentByTag("dialog_coins_tag") as? CoinsDialog)
        app.click(app.view(R.id.premium_badge))
        assertEquals(R.id.premiumFragment, app.destination())
        back()

        // Opens the menu popup and clicks the entry with the given id inside it.
        val popup = { entry: Int ->
            app.click(app.view(R.id.menu))
            app.click(app.view(entry, shadowOf(app.activity.application).latestPopupWindow.contentView))
        }
        mapOf(R.id.menu_settings to R.id.settingsFragment, R.id.menu_stats to R.id.statsFragment,
            R.id.menu_about to R.id.aboutFragment, R.id.menu_facts to R.id.factsFragment,
            R.id.premium to R.id.premiumFragment).forEach { (entry, screen) ->
            popup(entry)
            assertEquals(screen, app.destination())
            back()
        }
        popup(R.id.menu_rate_app)
        assertEquals("market://details?id=top.fenvolin.travel", opened().dataString)
        // While signed out, achievements and leaderboard both start the sign-in activity for a
        // result with RC_SIGN_IN.
        popup(R.id.achievements) // signed out: sign-in starts
        assertEquals(GamesManager.RC_SIGN_IN, shadowOf(app.activity).nextStartedActivityForResult.requestCode)
        popup(R.id.leaderboard)
        assertEquals(GamesManager.RC_SIGN_IN, shadowOf(app.activity).nextStartedActivityForResult.requestCode)
        // The close entry hides the popup and leaves the menu where it was.
        popup(R.id.menu_close)
        assertFalse(shadowOf(app.activity.application).latestPopupWindow.isShowing)
        assertEquals(R.id.menuFragment, app.destination())
        app.click(app.view(R.id.menu))
        val first = shadowOf(app.activity.application).latestPopupWindow
        // A second tap on the menu button must close the popup it opened first.
        app.click(app.view(R.id.menu))
        assertFalse(first.isShowing)
        // The History button still works while the popup is open and leaves no popup showing.
        app.click(app.view(R.id.history)) // with the popup open
        assertEquals(R.id.historyFragment, app.destination())
        assertFalse(shadowOf(app.activity.application).latestPopupWindow.isShowing)
    }

    @Test
    fun livesDialogRewardedVideoRefillsAllLivesAndReportsToTheMenu() {
        // Two used lives leave 1 life, and the earlier one comes back in 125 s.
        prefs.setUsedLives(arrayListOf(Date().time + 125_000, Date().time + 1_925_000))
        app.toMenu()
        app.click(app.view(R.id.lives_layout))
        val dialog = dialogView()
        assertEquals("1", (app.view(R.id.lives_count, dialog) as TextView).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)) // the countdown ticks
        // After 1.1 s of ticking, 02:05 has gone down to 02:03 or lower, so the timer must read
        // 01:xx or 02:xx.
        assertTrue((app.view(R.id.timer_text, dialog) as TextView).text.matches(Regex("0[12]:[0-5]\\d"))) // next life in under 2:05
        app.click(app.view(R.id.action_button, dialog)) // the stand-in's rewarded video
        app.waitUntil { menu().childFragmentManager.findFragmentByTag(LivesDialog.tag) == null }
        // The reward clears every used life, so the menu shows 3 once it updates.
        assertTrue(prefs.getUsedLives().isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the menu animates the result after 200 ms
        assertEquals("3", text(R.id.lives_text))
        assertNotNull(app.view(R.id.lives_layout).animation)
    }

    @Test
    fun coinsDialogRewardedVideoAddsTenCoinsAndReportsToTheMenu() {
        app.toMenu()
        app.click(app.view(R.id.coins_layout))
        val dialog = dialogView()
        // Coins start at the default 20.
        assertEquals("20", (app.view(R.id.coins_count, dialog) as TextView).text.toString())
        app.click(app.view(R.id.btn_close, dialog)) // the stand-in's rewarded video
        app.waitUntil { menu().childFragmentManager.findFragmentByTag("dialog_coins_tag") == null }
        // The reward adds 10 to the "lives_count" value, read with a default of 20: 20 becomes 30.
        assertEquals(30, prefs.getIntOrDefault("lives_count", 20))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals("30", text(R.id.coins_text))
        assertNotNull(app.view(R.id.coins_layout).animation)
    }
}
