/*
 * Covers MainActivity's lifecycle work: scheduling the two reminder workers when the app is left,
 * the in-app update check and the flags it sets, and keeping the language chosen on first run. A
 * ContentServer rule runs around every test, and WorkManager runs work synchronously. Results are
 * read through Robolectric shadows of the notification manager, the log and the main looper.
 */
package top.fenvolin.quiz.ui

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.play.core.install.InstallState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import top.fenvolin.quiz.analytics.AppUpdateHelper
import top.fenvolin.quiz.analytics.SharedPrefsStore
import top.fenvolin.quiz.repos.ContentServer
import top.fenvolin.quiz.utils.NotificationLiveWorker
import top.fenvolin.quiz.utils.NotificationRetWorker
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class RemindersUpdatesLanguageTest {
    @get:Rule val server = ContentServer()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = SharedPrefsStore(context)

    private fun launch() = ActivityScenario.launch(MainActivity::class.java).also { idle() }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app is left: onStop schedules the reminders. Returns the work per worker. */
    private fun leaveApp(): Map<Class<*>, List<WorkInfo>> {
        // The test WorkManager is set up before launch, so the scheduling done on leaving goes to
        // it; the synchronous executor runs each worker on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // Moving the scenario back to CREATED runs onStop.
        launch().moveToState(Lifecycle.State.CREATED)
        val work = WorkManager.getInstance(context)
        // Work is found by using each worker's class name as the tag, and only enqueued entries
        // are kept.
        return listOf(NotificationLiveWorker::class.java, NotificationRetWorker::class.java)
            .associateWith { c -> work.getWorkInfosByTag(c.name).get().filter { it.state == WorkInfo.State.ENQUEUED } }
    }

    private fun lastTitle(): String? {
        // single() fails unless exactly one notification is posted at that moment.
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("reminders", shown.channelId)
        // The channel must exist with the id reminders and the user-visible name Reminders.
        assertEquals("Reminders", context.getSystemService(NotificationManager::class.java).getNotificationChannel("reminders").name)
        return shown.extras.getString(Notification.EXTRA_TITLE)
    }

    @Test
    fun notificationsOnSchedulesBothRemindersAndEachPostsItsNotification() {
        prefs.setUsedLives(arrayListOf(Date().time + 60_000)) // a used life comes back in a minute
        val work = leaveApp()
        val driver = WorkManagerTestInitHelper.getTestDriver(context)!!
        // setInitialDelayMet runs the delayed worker at once, and that worker posts the lives-back
        // notification.
        driver.setInitialDelayMet(work.getValue(NotificationLiveWorker::class.java).single().id)
        assertEquals("Your lives are back", lastTitle())
        driver.setInitialDelayMet(work.getValue(NotificationRetWorker::class.java).single().id)
        assertEquals("We miss you", lastTitle())
    }

    @Test
    fun notificationsOffSchedulesNothing() {
        prefs.setUsedLives(arrayListOf(Date().time + 60_000))
        prefs.setNotificationsEnabled(false)
        // With notifications off, neither worker has enqueued work, even though a used life is
        // pending.
        assertTrue(leaveApp().values.all { it.isEmpty() })
    }

    @Test
    fun updateCheckRunsAtStartAndStopsCleanly() {
        // The log is cleared first so that only this launch's Play Core lines are checked.
        ShadowLog.clear()
        val scenario = launch()
        scenario.onActivity { val vm = it.viewModel
            // Right after launch, the available, downloaded and pending flags are all false.
            assertEquals(listOf(false, false, false), listOf(vm.getUpdateAvailable().get(), vm.getUpdateDownloaded().get(), vm.getUpdatePending().get()))
        }
        scenario.close()
        // Play Core's own log: the check asks the Play Store, which is missing here (-9), then the listener goes.
        val playCore = ShadowLog.getLogs().filter { it.tag == "PlayCore" }.map { it.msg.substringAfterLast("] ") }
        // substringAfterLast drops each line's prefix up to the last "] ". Registration is the
        // first Play Core line, and unregistration, on close, is the last.
        assertEquals("AppUpdateListenerRegistry : registerListener", playCore.first())
        assertTrue(playCore.contains("AppUpdateService : onError(-9)"))
        assertEquals("AppUpdateListenerRegistry : unregisterListener", playCore.last())
    }

    @Test
    fun updateStatesFollowTheInstallStatesReported() {
        launch().onActivity { activity ->
            val vm = activity.viewModel
            // updatesProvider is private; reflection reaches the AppUpdateHelper so install states
            // can be fed to it directly.
            val helper = MainViewModel::class.java.getDeclaredField("updatesProvider")
                .apply { isAccessible = true }.get(vm) as AppUpdateHelper
            fun report(status: Int): List<Boolean> {
                // Only the status varies; the bytes, error code and package are fixed.
                helper.onStateUpdate(object : InstallState() {
                    override fun installStatus() = status
                    override fun bytesDownloaded() = 0L
                    override fun totalBytesToDownload() = 0L
                    override fun installErrorCode() = 0
                    override fun packageName() = context.packageName
                })
                // Each report returns the flags in the order available, downloaded, pending.
                return listOf(vm.getUpdateAvailable().get(), vm.getUpdateDownloaded().get(), vm.getUpdatePending().get())
            }
            assertEquals(listOf(true, false, true), report(1)) // update pending
            assertEquals(listOf(false, true, true), report(11)) // downloaded: ready to install
            assertEquals(listOf(false, false, false), report(5)) // failed
        }
    }

    @Test
    @Config(qualifiers = "de")
    fun firstRunPicksTheDeviceLanguageAndKeepsItLater() {
        // The first launch under German stores de; after the device switches to French, the next
        // launch keeps de.
        launch().close()
        assertEquals("de", prefs.getLanguage())
        RuntimeEnvironment.setQualifiers("fr")
        launch().close()
        assertEquals("de", prefs.getLanguage())
    }
}
