/*
 * Drives MainActivity under Robolectric: navigation through its own navigateTo and
 * handleBackPress, and sound playback triggered by EventBus events. The activity is built fresh
 * for each test, and nav is a getter so it reads the NavController on every use.
 */
package top.fenvolin.quiz.ui

import android.media.SoundPool
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import top.fenvolin.quiz.base.events.Event
import top.fenvolin.quiz.base.events.EventBus
import top.fenvolin.quiz.base.events.EventType
import top.fenvolin.quiz.ui.menu.MenuFragmentDirections
import top.fenvolin.quiz.ui.splash.SplashFragmentDirections
import top.fenvolin.travel.R

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val nav get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun startsOnSplashAndMovesBetweenDestinations() {
        assertEquals(R.id.splashFragment, nav.currentDestination?.id)
        activity.navigateTo(SplashFragmentDirections.actionSplashFragmentToMenuFragment())
        // Goes from splash to menu, then from menu to stats, so stats sits above menu.
        activity.navigateTo(MenuFragmentDirections.actionMenuFragmentToStatsFragment())
        idle()
        assertEquals(R.id.statsFragment, nav.currentDestination?.id)
        activity.handleBackPress()
        idle()
        // Back pops stats and returns to menu.
        assertEquals(R.id.menuFragment, nav.currentDestination?.id)
        // An action the current destination lacks is reported, not thrown.
        activity.navigateTo(MenuFragmentDirections.actionMenuFragmentToStatsFragment())
        activity.navigateTo(SplashFragmentDirections.actionSplashFragmentToMenuFragment())
        // The splash-to-menu action does not exist from stats, so stats stays current.
        assertEquals(R.id.statsFragment, nav.currentDestination?.id)
        activity.handleBackPress()
        activity.handleBackPress()
        // The first back goes from stats to menu, and the second back, from menu, finishes the
        // activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun clickAndSoundEventsReachTheSoundPlayer() {
        // sounds is private; reflection reaches the SoundPool so its shadow can report which
        // resources were played.
        val field = MainActivity::class.java.getDeclaredField("sounds").apply { isAccessible = true }
        val sounds = shadowOf(field.get(activity) as SoundPool)
        runBlocking { EventBus.emit(Event(EventType.CLICK)) }
        idle()
        runBlocking { EventBus.emit(Event(EventType.SOUND, 2)) }
        idle()
        assertTrue(sounds.wasResourcePlayed(R.raw.sound_click))
        // A CLICK plays the click sound, and a SOUND event with argument 2 plays the wrong-answer
        // sound.
        assertTrue(sounds.wasResourcePlayed(R.raw.sound_wrong))
    }
}
