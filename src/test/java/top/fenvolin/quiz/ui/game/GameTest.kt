/*
 * Plays rounds of the game screen through QuizRun and checks what one answer, a timeout or a
 * lifeline does to the question, the lives and coins counters and the sounds. Each test calls play
 * first, which prepares preferences and taps a category. The game, question, options and timer
 * getters are then read from the current fragment and view model each time they are used. Played
 * sounds are read through reflection on MainActivity's SoundPool.
 */
package top.fenvolin.quiz.ui.game

import android.content.Intent
import android.media.SoundPool
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import top.fenvolin.quiz.analytics.SharedPrefsStore
import top.fenvolin.quiz.AppRunner
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.quiz.ui.categories.QuizRun
import top.fenvolin.travel.R

@RunWith(RobolectricTestRunner::class)
class GameTest {
    @get:Rule val runner = AppRunner()
    private lateinit var app: QuizRun
    /**
     * app is only set by play, so these getters must not be used before play has run.
     */
    private val game get() = app.fragment as GameFragment
    private val question get() = game.viewModel.currentQuestionLive.get()!!
    /**
     * The four option views in binding order; the tests compare their texts, not their positions.
     */
    private val options get() = game.binding!!.run { listOf(optionABinding, optionBBinding, optionCBinding, optionDBinding) }.map { it.root as TextView }
    /**
     * The timer is the first TextView whose text has the form of two digits, a colon and two
     * digits.
     */
    private val timer get() = app.find(game.requireView()) { it is TextView && it.text.matches(Regex("\\d\\d:\\d\\d")) } as TextView

    private fun play(category: String = "Capitals", prepare: SharedPrefsStore.() -> Unit = {}) {
        app = QuizRun(runner, prepare).toCategories()
        app.tapRow(category)
    }

    /**
     * Picks the first option whose text equals the answer when correct is true, or the first one
     * that differs when it is false.
     */
    private fun answer(correct: Boolean) { options.first { (it.text == question.answer) == correct }.performClick(); app.idle() }
    /**
     * Asks the SoundPool shadow whether the given raw resource was played on the activity's
     * private pool.
     */
    private fun played(sound: Int) = shadowOf(MainActivity::class.java.getDeclaredField("sounds")
        .apply { isAccessible = true }.get(app.activity) as SoundPool).wasResourcePlayed(sound)

    @Test
    fun aRoundShowsTheQuestionFourShuffledAnswersAndTheCategoryCountdown() {
        play()
        app.text(question.question!!)
        assertEquals(listOf(question.answer, question.variantA, question.variantB, question.variantC).sortedBy { it }, options.map { it.text.toString() }.sorted())
        assertEquals("00:20", timer.text)
        // Five seconds of looper time take the 20-second countdown down to 00:15.
        app.idle(5000)
        assertEquals("00:15", timer.text)
    }

    @Test
    fun aCorrectAnswerIsMarkedAnsweredEarnsACoinAndPlaysTheCorrectSound() {
        play()
        answer(true)
        assertTrue(question.answered > 0)
        // A correct answer adds one coin to the default 20, giving 21.
        assertEquals("21", app.counter(R.id.coinsLayout))
        assertTrue(played(R.raw.sound_correct))
        assertEquals(View.VISIBLE, game.binding!!.nextButton.visibility)
    }

    @Test
    fun aWrongAnswerOrATimeoutIsMarkedWrongCostsALifeAndPlaysTheWrongSound() {
        play()
        answer(false)
        assertTrue(question.answered < 0)
        assertEquals("2", app.counter(R.id.livesLayout))
        assertTrue(played(R.raw.sound_wrong))
        app.click(R.id.nextButton)
        // After Next the new question is left unanswered. 21 seconds pass its 20-second countdown,
        // so it is marked wrong and lives drop from 2 to 1.
        app.idle(21000)
        assertTrue(question.answered < 0)
        assertEquals("1", app.counter(R.id.livesLayout))
    }

    @Test
    fun withNoLivesLeftTheNextTapOpensTheLivesDialog() {
        // Two used lives ending in the future leave one life, so the wrong answer takes lives to
        // 0.
        play { setUsedLives(arrayListOf(System.currentTimeMillis() + 600000, System.currentTimeMillis() + 1200000)) }
        answer(false)
        assertEquals("0", app.counter(R.id.livesLayout))
        val asked = question
        app.click(R.id.nextButton)
        assertNotNull(game.childFragmentManager.findFragmentByTag("dialog_lives_tag"))
        // Without lives, Next opens the lives dialog and keeps the same question on screen.
        assertEquals(asked, question)
    }

    @Test
    fun lifelinesCostCoinsAndWorkOncePerQuestion() {
        // 8 is stored under "lives_count", the value the coins counter shows, so the lifelines
        // below can be paid for.
        play { putInt("lives_count", 8) }
        val b = game.binding!!
        app.click(R.id.fiftyButton)
        assertEquals(2, options.count { it.visibility == View.GONE && it.text != question.answer })
        // Fifty-fifty hides two wrong options and costs 2 coins: 8 becomes 6.
        assertEquals("6", app.counter(R.id.coinsLayout))
        assertFalse(b.fiftyButton.isEnabled)
        app.click(R.id.skipButton) // +30 s
        // Skip adds 30 seconds and costs 2 more coins: 6 becomes 4.
        assertEquals("4", app.counter(R.id.coinsLayout))
        assertFalse(b.skipButton.isEnabled)
        app.click(R.id.friendButton) // solve
        assertTrue(question.answered > 0)
        // The friend lifeline solves the question and costs the last 4 coins.
        assertEquals("0", app.counter(R.id.coinsLayout))
        app.click(R.id.nextButton)
        // With 0 coins left, none of the three lifelines is enabled on the next question.
        assertFalse(b.fiftyButton.isEnabled || b.skipButton.isEnabled || b.friendButton.isEnabled)
    }

    @Test
    fun randomQuestionsRunAMinuteCountdownAndTakeAnswers() {
        play("Random questions")
        assertEquals("01:00", timer.text)
        app.idle(5000)
        assertEquals("00:55", timer.text)
        answer(true)
        assertTrue(question.answered > 0)
    }

    @Test
    fun lifelinesAreOffOnceTheQuestionIsOverUntilNext() {
        play { putInt("lives_count", 8) }
        val lifelines = { game.binding!!.run { listOf(fiftyButton, skipButton, friendButton) }.map { it.isEnabled } }
        answer(false)
        // Once the question is answered, all three lifelines are off, even though coins are left.
        assertEquals(listOf(false, false, false), lifelines())
        app.click(R.id.nextButton)
        assertEquals(listOf(true, true, true), lifelines())
    }

    @Test
    fun optionsHiddenAfterAnAnswerKeepNoAnimationThatWouldDrawThem() {
        play()
        answer(false) // the chosen and the correct option flash
        app.click(R.id.nextButton)
        answer(true)
        val hidden = options.filter { it.visibility == View.GONE }
        assertEquals(3, hidden.size)
        // A hidden option with an animation still attached could be drawn by it, so each hidden
        // option must have none.
        assertTrue(hidden.all { it.animation == null })
    }

    @Test
    fun nextLoadsTheNextUnansweredQuestionUntilTheCompletedDialog() {
        play("Islands")
        val asked = mutableSetOf<Long>()
        while (app.dialog()?.let { app.find(it) { v -> v is TextView && v.text == "Category completed" } } == null) {
            assertTrue(asked.add(question.id))
            answer(true)
            app.click(R.id.nextButton)
        }
        // Islands holds six questions. Each one must be new, since add returns false for an id
        // already asked.
        assertEquals(6, asked.size)
        app.text("Close").performClick(); app.idle()
        assertEquals(R.id.categoriesFragment, app.screen)
    }

    @Test
    fun theWikiButtonOpensTheQuestionsLink() {
        play()
        app.click(R.id.wikiButton)
        val intent = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(question.wiki, intent.dataString)
    }

    @Test
    fun theSupportButtonStartsAnEmailAboutTheQuestion() {
        play()
        app.click(R.id.supportImage)
        val email = shadowOf(app.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("support@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.contains("${question.id}. ${question.question}"))
    }

    @Test
    fun withCoinsMissingAndARewardedAdReadyTheBonusOfferGrantsThem() {
        // The stored preferences let a correct answer bring up the coins offer. Watching gives 21
        // plus 10, so 31.
        play { putInt("fullscreen_banner", 4) }
        answer(true)
        app.text("Watch an ad and get 10 coins")
        app.text("Watch ad").performClick(); app.idle()
        assertEquals("31", app.counter(R.id.coinsLayout))
    }

    @Test
    fun withOnlyALifeMissingTheBonusOfferGivesItBack() {
        // With many coins stored, the offer after a wrong answer gives back the lost life: 2
        // becomes 3.
        play { putInt("fullscreen_banner", 4); putInt("lives_count", 99) }
        answer(false)
        app.text("Watch an ad and get 1 lives")
        app.text("Watch ad").performClick(); app.idle()
        assertEquals("3", app.counter(R.id.livesLayout))
    }

    @Test
    fun backReturnsToTheCategories() {
        play()
        app.click(R.id.backButton)
        assertEquals(R.id.categoriesFragment, app.screen)
    }
}
