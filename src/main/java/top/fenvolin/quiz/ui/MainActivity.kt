/*
 * Sets up app-wide behaviour in onCreate and ties it to the lifecycle. It loads four feedback
 * sounds, asks MainViewModel to prepare language, ads, billing and updates, and wires three
 * listeners: one for the update flag, one for action events that reset navigation to the splash
 * screen, and one for EventBus events that reach onEvent. Ads follow onResume and onPause,
 * reminders are rescheduled on each onStop, and the sound pool is released in onDestroy. Other
 * screens navigate through navigateTo and handleBackPress.
 */
package top.fenvolin.quiz.ui

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.os.Vibrator
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import top.fenvolin.quiz.base.activity.BaseActivity
import top.fenvolin.quiz.base.events.Event
import top.fenvolin.quiz.base.events.EventBus
import top.fenvolin.quiz.base.events.EventType
import top.fenvolin.quiz.base.events.FilterFlow
import top.fenvolin.quiz.base.events.MapFlow
import top.fenvolin.quiz.ui.categories.CategoriesFragment
import top.fenvolin.quiz.ui.game.GameFragment
import top.fenvolin.quiz.ui.menu.MenuFragment
import top.fenvolin.quiz.utils.NotificationLiveWorker
import top.fenvolin.quiz.utils.NotificationRetWorker
import top.fenvolin.quiz.utils.ScreenGuide
import top.fenvolin.travel.R
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The single activity: hosts the navigation graph, plays the feedback sounds of EventBus events
 * and owns the tutorial guide.
 */
class MainActivity : BaseActivity<MainViewModel, ViewDataBinding>() {
    override val layoutId: Int = R.layout.activity_main
    override val viewModelId: Int = 36
    override val viewModelClass: Class<MainViewModel> = MainViewModel::class.java
    override val isDataBindingEnabled: Boolean = false

    /**
     * Built on first access, when registerGuides adds its three screen groups. The step texts are
     * read at that moment, so they stay in the language current then.
     */
    val screenGuide: ScreenGuide by lazy { ScreenGuide(this).also { registerGuides(it) } }

    private val sounds = SoundPool.Builder().setMaxStreams(2)
        .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build()
    private val soundIds = HashMap<Int, Int>()

    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        // load returns an id at once while decoding goes on, so a play before a sample is ready
        // gives no sound.
        listOf(R.raw.sound_click, R.raw.sound_correct, R.raw.sound_wrong, R.raw.sound_lifeline)
            .forEach { soundIds[it] = sounds.load(this, it, 1) }
        viewModel.ensureLanguageSet()
        viewModel.initAds(this)
        viewModel.observeBilling(this)
        viewModel.observeUpdates(this)
        // Install state 1 (an update is available) sets updateAvailable: start the update flow then.
        viewModel.getUpdateAvailable().addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            // The callback also runs when the flag turns false, so the value is checked before the
            // flow is started.
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (viewModel.getUpdateAvailable().get()) viewModel.startUpdateFlow(this@MainActivity)
            }
        })
        // A language change cleared the content: sync it again from the splash screen.
        viewModel.getActions().getEvents().observe(this) {
            // Popping up to and including nav_graph leaves the splash screen as the only back
            // stack entry.
            navController.navigate(R.id.splashFragment, null,
                NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build())
        }
        // The collector runs only while the activity is at least started and ends when the
        // activity is destroyed, so events are not handled while it is stopped.
        lifecycleScope.launchWhenStarted {
            MapFlow(FilterFlow(EventBus.flow.asFlow())).collect { onEvent(it) }
        }
    }

    private fun onEvent(event: Event) {
        // This when is used as a value, so it must cover every EventType, and a new type needs a
        // branch here before the code compiles. A PURCHASE event returns before any sound or
        // vibration.
        val sound = when (event.type) {
            EventType.CLICK -> R.raw.sound_click
            EventType.SOUND -> when (event.data) {
                1 -> R.raw.sound_correct
                2 -> R.raw.sound_wrong
                else -> R.raw.sound_lifeline
            }
            EventType.PURCHASE -> return
        }
        // isSoundEnabled and isVibrationEnabled read the "sound" and "vibration" settings.
        if (viewModel.isSoundEnabled()) soundIds[sound]?.let { sounds.play(it, 1f, 1f, 1, 0, 1f) }
        // Only SOUND events vibrate, for 100 ms, so a click never does.
        if (viewModel.isVibrationEnabled() && event.type == EventType.SOUND) {
            (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(100)
        }
    }

    private fun registerGuides(guide: ScreenGuide) {
        guide.screens.add(ScreenGuide.ScreenGroup(MenuFragment::class, arrayListOf(
            ScreenGuide.ScreenStep(R.id.game, getString(R.string.guide_play), false),
            ScreenGuide.ScreenStep(R.id.lives_help, getString(R.string.guide_lives), true))))
        guide.screens.add(ScreenGuide.ScreenGroup(CategoriesFragment::class, arrayListOf(
            ScreenGuide.ScreenStep(R.id.recyclerView, getString(R.string.guide_categories), true))))
        guide.screens.add(ScreenGuide.ScreenGroup(GameFragment::class, arrayListOf(
            ScreenGuide.ScreenStep(R.id.livesLayout, getString(R.string.guide_game_lives), true),
            ScreenGuide.ScreenStep(R.id.coinsLayout, getString(R.string.guide_game_coins), true))))
    }

    /**
     * An exception from navigate, such as one for an action unknown to the current destination,
     * goes to onNavigationError instead of reaching the caller.
     */
    fun navigateTo(direction: NavDirections) {
        try {
            navController.navigate(direction)
        } catch (e: Exception) {
            viewModel.onNavigationError(navController, direction, e)
        }
    }

    fun handleBackPress() {
        if (!navController.popBackStack()) finish()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onAdsResume(this)
    }

    override fun onPause() {
        viewModel.onAdsPause(this)
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        scheduleReminders()
    }

    override fun onDestroy() {
        sounds.release()
        super.onDestroy()
    }

    @Deprecated("Results still arrive here for the update and sign-in flows")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResultHandled(requestCode, resultCode, data, this)
    }

    /**
     * With notifications on (isNotificationsEnabled reads that setting), reminds when the last used
     * life is back and, a day after the app is left, to come back.
     */
    private fun scheduleReminders() {
        // cancelAllWork cancels all of the app's unfinished WorkManager work, not only these
        // reminders. Each stop therefore replaces the earlier reminders instead of adding more,
        // and with notifications off none remain.
        val work = WorkManager.getInstance(this)
        work.cancelAllWork()
        if (!viewModel.isNotificationsEnabled()) return
        // A life due back in 30 minutes gives a delay of 1,800,000 ms. A time already passed gives
        // 0, so that reminder runs at once. A null time schedules no life reminder.
        viewModel.getLastLifeReturnTime()?.let { time ->
            work.enqueue(OneTimeWorkRequest.Builder(NotificationLiveWorker::class.java)
                .setInitialDelay(maxOf(0L, time - Date().time), TimeUnit.MILLISECONDS).build())
        }
        work.enqueue(OneTimeWorkRequest.Builder(NotificationRetWorker::class.java).setInitialDelay(1, TimeUnit.DAYS).build())
    }
}
