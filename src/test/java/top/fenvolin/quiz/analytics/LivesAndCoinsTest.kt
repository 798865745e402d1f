/*
 * Tests LifeTimer's recovery of used lives and CoinsManager's bounded balance, both against a real
 * SharedPrefsStore so that persistence is checked too.
 */
package top.fenvolin.quiz.analytics

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LivesAndCoinsTest {
    private val prefs = SharedPrefsStore(ApplicationProvider.getApplicationContext())

    @Test
    fun usedLifeComesBackAfterThirtyMinutes() {
        val lives = LifeTimer(prefs)
        lives.addLife()
        lives.addLife()
        assertEquals(2, prefs.getUsedLives().size)
        // Each addLife records one used life, so two calls leave two lives missing.
        assertEquals(2, lives.getMissingLives())

        // Moving the looper clock 31 minutes fires the first pending return, which leaves one life
        // missing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31))
        assertEquals(1, lives.getMissingLives())
        // The next one is timed from the wall clock, which the looper does not move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61))
        assertEquals(0, lives.getMissingLives())
        assertTrue(prefs.getUsedLives().isEmpty())
    }

    @Test
    fun coinsStartAtTwentyAndStayWithinNinetyNine() {
        val coins = CoinsManager(prefs)
        assertEquals(20, coins.loadSavedCoins())
        // 20 + 100 would be 120; the balance is capped at 99.
        coins.addCoins(100)
        assertEquals(99, coins.loadSavedCoins())
        coins.removeCoins(4)
        // A new CoinsManager reads 95, so the removal was saved to prefs.
        assertEquals(95, CoinsManager(prefs).loadSavedCoins())
    }
}
