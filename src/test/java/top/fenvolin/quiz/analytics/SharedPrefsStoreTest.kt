package top.fenvolin.quiz.analytics

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SharedPrefsStoreTest {
    private val prefs = SharedPrefsStore(ApplicationProvider.getApplicationContext())

    @Test
    fun eachSettingIsReadBackFromTheKeyItsWriterUses() {
        assertTrue(prefs.isVibrationEnabled())
        assertTrue(prefs.isTutorialSeen())
        prefs.setVibrationEnabled(false)
        prefs.setNotificationsEnabled(false)
        prefs.setSoundEnabled(true)
        prefs.setMusicEnabled(true)
        prefs.resetProgress()
        prefs.setLevel(50)
        prefs.removeKeyAsync("de")
        assertFalse(prefs.isVibrationEnabled())
        assertFalse(prefs.isTutorialSeen())
        assertTrue(prefs.isNotificationsEnabled())
        assertTrue(prefs.isDarkThemeEnabled())
        assertTrue(prefs.isMusicEnabled())
        assertEquals(50, prefs.getSolvedStreak())
        assertEquals("de", prefs.getUserId())
    }

    @Test
    fun usedLivesListDropsZerosAndExpiredTimes() {
        val now = Date().time
        prefs.setScoreHistory(arrayListOf(now - 1000, 0L, now + 60_000))
        assertEquals(arrayListOf(now + 60_000), prefs.getScoreHistory())
        prefs.setScoreHistory(arrayListOf())
        assertNull(prefs.getStringValue("lives"))
    }
}
