/*
 * Round-trips each SharedPrefsStore setting through its getter. Also checks how the used-lives
 * list is filtered on read and cleared when an empty list is written.
 */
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
        // Sound and notifications default to on before anything is written.
        assertTrue(prefs.isSoundEnabled())
        assertTrue(prefs.isNotificationsEnabled())
        prefs.setSoundEnabled(false)
        prefs.setNotificationsEnabled(false)
        prefs.setSkipSplashEnabled(true)
        prefs.setVibrationEnabled(true)
        prefs.setTermsAccepted()
        prefs.setPremiumShowCount(50)
        prefs.setLanguage("de")
        assertFalse(prefs.isSoundEnabled())
        assertFalse(prefs.isNotificationsEnabled())
        assertTrue(prefs.isSkipSplashEnabled())
        assertTrue(prefs.isVibrationEnabled())
        assertTrue(prefs.isTermsAccepted())
        assertEquals(50, prefs.getPremiumShowCount())
        assertEquals("de", prefs.getLanguage())
    }

    @Test
    fun usedLivesListDropsZerosAndExpiredTimes() {
        val now = Date().time
        // Of the three entries (one second ago, zero, and one minute ahead), only the last is read
        // back.
        prefs.setUsedLives(arrayListOf(now - 1000, 0L, now + 60_000))
        assertEquals(arrayListOf(now + 60_000), prefs.getUsedLives())
        prefs.setUsedLives(arrayListOf())
        // An empty list leaves no "lives" value stored at all, rather than storing an empty list.
        assertNull(prefs.getStringValue("lives"))
    }
}
