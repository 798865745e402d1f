package top.fenvolin.quiz.ui.game

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import top.fenvolin.quiz.analytics.AnalyticsLogger
import top.fenvolin.quiz.analytics.GamesManager
import top.fenvolin.quiz.analytics.IronAdManager
import top.fenvolin.quiz.analytics.LifeTimer
import top.fenvolin.quiz.analytics.LivesManager
import top.fenvolin.quiz.analytics.ResourceProvider
import top.fenvolin.quiz.analytics.SharedPrefsStore
import top.fenvolin.quiz.binding.FragmentGameBinding
import top.fenvolin.quiz.data.models.RewardType
import top.fenvolin.quiz.ui.categories.Content
import top.fenvolin.quiz.ui.categories.category
import top.fenvolin.quiz.ui.categories.question
import top.fenvolin.travel.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // App (DI) is not on this branch yet
class GameViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = SharedPrefsStore(context)
    private val content = Content(listOf(category(2, "Asia")), listOf(question(1, 2), question(2, 2)))
    private val questions = content.repos.questions
    private val lives = LifeTimer(prefs)
    private val coins = LivesManager(prefs)
    private val analytics = AnalyticsLogger(context, questions)
    private val ads = IronAdManager(prefs.apply { putInt("fullscreen_banner", 4) }, analytics, context)
    private val vm = GameViewModel(questions, content.repos.categories, lives, coins, analytics,
        GamesManager(prefs, ResourceProvider(context), questions), ads, ResourceProvider(context)).apply {
        freeModeEnabled.set(false)
        setCategoryId(2)
        setLifelinePoints(coins.loadSavedLives())
        loadQuestion()
    }
    private val options = listOf(vm.getOptionA(), vm.getOptionB(), vm.getOptionC(), vm.getOptionD())

    @After
    fun close() = content.repos.close()

    @Test
    fun correctAnswerIsMarkedPositiveAndEarnsACoin() {
        val binding = DataBindingUtil.inflate<FragmentGameBinding>(LayoutInflater.from(context), R.layout.fragment_game, null, false)
        binding.setVariable(36, vm)
        binding.executePendingBindings()
        val correct = listOf(binding.optionABinding, binding.optionBBinding, binding.optionCBinding, binding.optionDBinding)
            .map { it.root as Button }.single { it.text == "Right 1" }
        assertEquals(View.GONE, binding.nextButton.visibility)

        correct.performClick()
        binding.executePendingBindings()
        assertTrue(content.answered(1) > 0)
        assertEquals(21, coins.loadSavedLives())
        assertEquals(3, lives.observeLives().value)
        assertEquals(View.VISIBLE, binding.nextButton.visibility)
        assertEquals(View.VISIBLE, correct.visibility)
        // The 5th finished question offers a rewarded ad for the missing coins (capped at 10); watching grants them.
        assertEquals(RewardType.Coins(10), vm.events.rewardState.value)
        vm.updateAdState(Robolectric.buildActivity(Activity::class.java).setup().get())
        assertEquals(31, coins.loadSavedLives())
    }

    @Test
    fun wrongAnswerOrTimeoutCostsALifeUnlessPremium() {
        options.first { !it.isCorrect }.getClickAction()!!.invoke()
        assertTrue(content.answered(1) < 0)
        assertEquals(2, lives.observeLives().value)

        vm.loadQuestion()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31))
        assertTrue(content.answered(2) < 0)
        assertEquals(1, lives.observeLives().value)

        vm.freeModeEnabled.set(true)
        questions.save(questions.findQuestion(2)!!.apply { answered = 0 })
        vm.loadQuestion()
        options.first { !it.isCorrect }.getClickAction()!!.invoke()
        assertEquals(1, lives.observeLives().value)
    }

    @Test
    fun withNoLivesATapAsksForLives() {
        var asked = false
        vm.events.exitEvent.observeForever { asked = true }
        vm.updateProgress(0)
        options[0].getClickAction()!!.invoke()
        assertTrue(asked)
        assertEquals(0L, content.answered(1))
    }

    @Test
    fun lifelinesNeedCoinsAndWorkOncePerQuestion() {
        vm.setLifelinePoints(3)
        assertTrue(vm.getFiftyEnabled().get() && vm.getExtraTimeEnabled().get())
        assertFalse(vm.getSkipEnabled().get())

        vm.applyFiftyFifty()
        assertEquals(2, options.count { it.isHidden && !it.isCorrect })
        assertEquals(18, coins.loadSavedLives())
        vm.setLifelinePoints(18)
        assertFalse(vm.getFiftyEnabled().get())

        vm.addExtraTime()
        assertEquals(16, coins.loadSavedLives())
        vm.setLifelinePoints(16)
        assertFalse(vm.getExtraTimeEnabled().get())
        assertTrue(vm.getSkipEnabled().get())

        vm.skipQuestion()
        assertEquals(12, coins.loadSavedLives())
        assertTrue(content.answered(1) > 0)
    }
}
