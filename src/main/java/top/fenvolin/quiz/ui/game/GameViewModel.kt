/*
 * Runs one quiz screen. loadQuestion shuffles a question's answer and three variants into four
 * options and starts a countdown. An option click, a skip or a timeout all end in finishQuestion,
 * which stops the timer, reveals the correct option, stores a signed answer time and reports
 * stats. Outside free mode, finishQuestion also chooses a rewarded-ad offer and places it in the
 * shared GameEvents reward state, which the ad listener set up in init later pays out and clears.
 * Lives and hint points arrive through updateLives and setLifelinePoints, and setCategoryId must
 * run before loadQuestion so the category's time limit is known.
 */
package top.fenvolin.quiz.ui.game

import android.app.Activity
import android.os.CountDownTimer

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import java.util.ArrayList
import java.util.Date

import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.base.events.Event
import top.fenvolin.quiz.base.events.EventBus
import top.fenvolin.quiz.base.events.EventType
import top.fenvolin.quiz.base.events.Logger
import top.fenvolin.quiz.base.events.SingleLiveEvent
import top.fenvolin.quiz.core.model.AnswerOption
import top.fenvolin.quiz.repos.CategoriesRepo
import top.fenvolin.quiz.repos.QuestionsRepo
import top.fenvolin.quiz.data.models.Category
import top.fenvolin.quiz.data.models.Question
import top.fenvolin.quiz.data.models.RewardType
import top.fenvolin.quiz.analytics.CoinsManager
import top.fenvolin.quiz.analytics.FullscreenAdListener
import top.fenvolin.quiz.analytics.LifeTimer
import top.fenvolin.quiz.analytics.GamesManager
import top.fenvolin.quiz.analytics.ResourceProvider
import top.fenvolin.quiz.analytics.AnalyticsLogger
import top.fenvolin.quiz.analytics.AdManager
import top.fenvolin.quiz.utils.ClickAction
import top.fenvolin.travel.R

class GameViewModel(
    private val questionsRepo: QuestionsRepo,
    private val categoriesRepo: CategoriesRepo,
    private val livesProvider: LifeTimer,
    private val coinsProvider: CoinsManager,
    private val analyticsProvider: AnalyticsLogger,
    private val playerStatsProvider: GamesManager,
    private val adsProvider: AdManager,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {
    /**
     * Shared with the view through events; its rewardState holds the offer computed in
     * finishQuestion until onRewardEarned or onAdFailed resets it to None.
     */
    private val gameEvents = GameEvents()
    private val currentQuestion = ObservableField<Question>()
    private val freeMode = ObservableBoolean(true)
    private val questionFinished = ObservableBoolean(false)
    /**
     * Both observed streams are obtained once, at construction, from the life and coin providers.
     */
    private val livesCount = livesProvider.observeLives()
    private val coinsCount = coinsProvider.observeCoins()
    private val optionA = AnswerOption()
    private val optionB = AnswerOption()
    private val optionC = AnswerOption()
    private val optionD = AnswerOption()
    private val fiftyEnabled = ObservableBoolean()
    private val extraTimeEnabled = ObservableBoolean()
    private val skipEnabled = ObservableBoolean()
    private val rewardedAdPending = ObservableBoolean()
    private val nextQuestionAction: ClickAction

    private var currentCategory: Category = Category()

    private val lives = ObservableInt()
    private val lifelinePoints = ObservableInt()
    private val categoryTitle = ObservableField<String>()
    private val timerText = ObservableField<String>()
    /**
     * Changed only by updateLives; it starts true, so answering works before the first lives count
     * arrives.
     */
    private var canAnswer = true
    private var categoryId: Long = 0
    /**
     * These flags and timeExtended are reset for each question in loadQuestion, and they keep a
     * used hint disabled when setLifelinePoints later reports enough points.
     */
    private var fiftyUsed: Boolean = false
    private var timeExtended: Boolean = false
    /**
     * Written on each timer tick, so addExtraTime builds on the time actually left in the running
     * countdown.
     */
    private var remainingMillis: Long = 0L
    private var timer: CountDownTimer? = null

    /**
     * Builds a new list in the fixed order A to D on each call, so callers can shuffle it without
     * reordering the fields.
     */
    private fun getOptions(): ArrayList<AnswerOption> {
        return arrayListOf(
            optionA,
            optionB,
            optionC,
            optionD
        )
    }

    init {
        // Saves the current question again when the player moves on, after emitting the click
        // event.
        nextQuestionAction = ClickAction {
            viewModelScope.launch { EventBus.emit(Event(EventType.CLICK)) }
            currentQuestion.get()?.let {
                questionsRepo.save(it)
            }
        }
        bindOptionClick(optionA)
        bindOptionClick(optionB)
        bindOptionClick(optionC)
        bindOptionClick(optionD)
        adsProvider.apply {
            setFullscreenAdListener(object : FullscreenAdListener {
                override fun onAdOpened() {}
                // When the ad fails to load or show, any pending offer is dropped.
                override fun onAdFailed() {
                    rewardedAdPending.set(true)
                    gameEvents.rewardState.value = RewardType.None
                }

                // Closing the ad only sets the flag; any offer stays in rewardState.
                override fun onAdClosed() {
                    rewardedAdPending.set(true)
                }

                // Pays out whatever finishQuestion stored, then clears it so that a second reward
                // callback pays nothing.
                override fun onRewardEarned() {
                    val reward = gameEvents.rewardState.value
                    if (reward is RewardType.Coins) {
                        coinsProvider.addCoins(reward.coins)
                    } else if (reward is RewardType.Lives) {
                        livesProvider.removeLivesAt(reward.lives)
                    } else if (reward is RewardType.Mixed) {
                        coinsProvider.addCoins(reward.coins)
                        livesProvider.removeLivesAt(reward.lives)
                    }
                    gameEvents.rewardState.value = RewardType.None
                }
            })
        }
    }

    private fun bindOptionClick(option: AnswerOption) {
        option.setClickAction(ClickAction {

            // Once lives have reached zero, tapping an option leaves the game instead of
            // answering.
            if (canAnswer) {
                option.isSelected = true
                // A correct pick always grants one coin, even in free mode; a wrong pick touches
                // lives only outside free mode.
                if (option.isCorrect) {
                    option.isHighlighted = true
                    finishQuestion(true)
                    Logger.logError(this, "startTimer correct")
                    coinsProvider.addCoins(1)
                    viewModelScope.launch { EventBus.emit(Event(EventType.SOUND, 1)) }
                } else {
                    if (!freeMode.get()) livesProvider.addLife()
                    finishQuestion(false)
                    viewModelScope.launch { EventBus.emit(Event(EventType.SOUND, 2)) }
                }
            } else {
                gameEvents.noLivesEvent.call()
            }
        })

    }

    fun getOptionD(): AnswerOption {
        return optionD
    }

    fun getOptionA(): AnswerOption {
        return optionA
    }

    fun getOptionB(): AnswerOption {
        return optionB
    }

    fun getOptionC(): AnswerOption {
        return optionC
    }

    val currentQuestionLive: ObservableField<Question>
        get() = currentQuestion

    val questionFinishedState: ObservableBoolean
        get() = questionFinished

    val events: GameEvents
        get() = gameEvents

    fun getRemainingMillis(): Long {
        return remainingMillis
    }

    fun getTimerText(): ObservableField<String> {
        return timerText
    }

    fun getNextQuestionAction(): ClickAction {
        return nextQuestionAction
    }

    fun applyFiftyFifty() {
        // Example: if the shuffle yields B, D, A, C and A is correct, then B and D are hidden, and
        // A and C are visited but left visible.
        var toHide = 2
        Logger.logError(this, "fifty")
        // Hide up to two wrong options, picked in random order
        for (option in getOptions().shuffled()) {
            Logger.logError(this, "fifty x")
            if (!option.isCorrect && toHide > 0) {
                Logger.logError(this, "fifty +")
                option.isHidden = true
                toHide--
            }
            fiftyEnabled.set(false)
            fiftyUsed = true
        }
        // Costs two coins, deducted only outside free mode through spendCoins.
        spendCoins(2)
        analyticsProvider.logHintFifty()
    }

    fun skipQuestion() {
        spendCoins(4)
        // A skip counts as a correct answer for the stored answer time and for the stats.
        finishQuestion(true)
        analyticsProvider.logHintSolve()
    }

    /**
     * Example: with 12000 ms left, the timer restarts at 42000 ms. The old timer is cancelled
     * first so that two countdowns never both reach onFinish.
     */
    fun addExtraTime() {
        remainingMillis += 30000L
        timer?.cancel()
        timer = null
        startTimer(remainingMillis)
        extraTimeEnabled.set(false)
        timeExtended = true
        spendCoins(2)
        analyticsProvider.logHintTime()
    }

    val freeModeEnabled: ObservableBoolean
        get() = freeMode

    fun resetLabels() {
        // Shows 00:59 until the first tick of a question's timer.
        timerText.set(String.format("%02d:%02d", 0, 59))
        optionA.label = "A"
        optionB.label = "B"
        optionC.label = "C"
        optionD.label = "D"
    }

    fun loadQuestion() {
        questionFinished.set(false)
        val question = questionsRepo.getQuestion(categoryId)
        // A null question posts the database-error message and leaves the previous options and
        // timer as they are.
        if (question == null) {
            gameEvents.message.postValue(resourceProvider.getString(R.string.db_error))
            return
        } else {
            Logger.logError(this, "qq=$question")
            currentQuestion.set(question)

            val optionsTmp = ArrayList<String>()
            optionsTmp.add(question.answer)
            optionsTmp.add(question.variantA)
            optionsTmp.add(question.variantB)
            optionsTmp.add(question.variantC)
            Logger.logError(optionsTmp, "q=1")
            Logger.logError(optionsTmp, "q=0")
            // The strings are shuffled, then each label is compared with the answer to find the
            // correct slot; a variant with the same text as the answer is also marked correct.
            optionsTmp.shuffle()
            // Clears the hidden, selected and highlighted states left on the options by
            // finishQuestion and by the fifty-fifty hint.
            getOptions().forEach { it.isHidden = false; it.isSelected = false; it.isHighlighted = false }
            Logger.logError(this, "q=$question")
            Logger.logError(this, "optionsTmp=$optionsTmp")
            optionA.label = optionsTmp[0]
            optionB.label = optionsTmp[1]
            optionC.label = optionsTmp[2]
            optionD.label = optionsTmp[3]
            optionA.isCorrect = optionA.label == question.answer
            optionB.isCorrect = optionB.label == question.answer
            optionC.isCorrect = optionC.label == question.answer
            optionD.isCorrect = optionD.label == question.answer
            // These checks use only the current points; the used flags are cleared just below, so
            // the hints count as unused for the new question.
            fiftyEnabled.set(getLifelinePoints().get() >= 2)
            extraTimeEnabled.set(getLifelinePoints().get() >= 2)
            fiftyUsed = false
            timeExtended = false
            // The category time is in seconds, so 30 gives 30000 ms. When categoryId is 0, this is
            // the time of the default-constructed Category.
            startTimer(currentCategory.time * 1000L)
        }
    }

    fun spendCoins(amount: Int) {
        // Free mode never deducts coins, but the hint still takes effect.
        if (!freeMode.get()) {
            coinsProvider.removeCoins(amount)
        }
    }

    fun setCategoryId(id: Long) {
        categoryId = id
        // Id 0 selects the random-questions title from resources and keeps currentCategory as it
        // was.
        if (id != 0L) {
            currentCategory = categoriesRepo.getCategory(id)
            categoryTitle.set(categoriesRepo.getCategory(id).title)
        } else {
            categoryTitle.set(resourceProvider.getString(R.string.random_questions))
        }
    }

    /**
     * Example: 3 points enable fifty-fifty and extra time if they are unused, but not skip, which
     * needs 4.
     */
    fun setLifelinePoints(points: Int) {
        lifelinePoints.set(points)
        skipEnabled.set(points >= 4)
        fiftyEnabled.set(points >= 2 && !fiftyUsed)
        extraTimeEnabled.set(points >= 2 && !timeExtended)
    }


    fun setFiftyUsed(used: Boolean) {
        fiftyUsed = used
    }

    fun updateLives(count: Int) {
        // Lives of zero or less block answering.
        canAnswer = count > 0
        lives.set(count)
    }

    fun setRemainingMillis(millis: Long) {
        remainingMillis = millis
    }

    fun showRewardedAd(activity: Activity) {
        // The flag ends up false only when the ad manager reports that it showed the ad.
        rewardedAdPending.set(!adsProvider.showRewardedInterstitial(activity))
    }

    /**
     * Called from an option click, from skipQuestion and from the timer's onFinish; the timer is
     * cancelled first so that a running countdown cannot finish the same question again.
     */
    fun finishQuestion(correct: Boolean) {
        timer?.cancel()
        timer = null
        questionFinished.set(true)
        // Every option is hidden, and the correct one is also marked as highlighted and selected.
        for (option in getOptions()) {
            if (option.isCorrect) {
                option.isHighlighted = true
                option.isSelected = true
            }
            option.isHidden = true
        }
        val question = currentQuestion.get()
        if (question != null) {
            // The sign records the outcome: a positive epoch time for a correct answer, a negative
            // one for a wrong answer.
            question.answered = if (correct) Date().time else -Date().time
            questionsRepo.save(question)
            analyticsProvider.logSolved(correct, question.category, question.id)
            playerStatsProvider.onQuestionSolved(question.category, correct)
        }
        gameEvents.scrollEvent.call()
        gameEvents.answerShownEvent.call()

        if (!freeMode.get()) {
            // If no fullscreen ad is available, the flag is set true and no offer is stored.
            val avail = adsProvider.countFullscreenBanner()
            rewardedAdPending.set(!avail)
            if (avail) {
                val livesMissing = livesProvider.getMissingLives()
                val coinsMissing = coinsProvider.getMissingCoins()

                // The offer covers what is missing, with caps. Missing coins alone give up to
                // Coins(10), and missing lives alone give up to Lives(3). When both are missing,
                // the offer is a Mixed value. Examples: 0 lives and 15 coins missing give
                // Coins(10); 1 life and 5 coins missing give Mixed(5, 1); 2 lives and 2 coins
                // missing give Mixed(2, 2). When nothing is missing, the offer is None.
                val actualReward = if (livesMissing == 0 && coinsMissing == 0) {
                    rewardedAdPending.set(true)
                    RewardType.None
                } else if (livesMissing == 0 && coinsMissing != 0) {
                    if (coinsMissing > 10) {
                        RewardType.Coins(10)
                    } else {
                        RewardType.Coins(coinsMissing)
                    }
                } else if (livesMissing != 0 && coinsMissing == 0) {
                    if (livesMissing > 3) {
                        RewardType.Lives(3)
                    } else {
                        RewardType.Lives(livesMissing)
                    }
                } else if (livesMissing == 1) {
                    if (coinsMissing > 6) {
                        RewardType.Mixed(6, 1)
                    } else if (coinsMissing > 3) {
                        RewardType.Mixed(coinsMissing, 1)
                    } else {
                        RewardType.Mixed(coinsMissing, 2)
                    }
                } else {
                    if (coinsMissing > 3) {
                        RewardType.Mixed(3, 2)
                    } else {
                        RewardType.Mixed(coinsMissing, 2)
                    }
                }
                gameEvents.rewardState.value = actualReward
            }
        } else {
            rewardedAdPending.set(true)
        }
    }

    /**
     * Does not cancel a timer that is already running; addExtraTime cancels before calling it.
     */
    fun startTimer(millis: Long) {
        timer = object : CountDownTimer(millis, 1000) {
            override fun onFinish() {
                // A timeout is handled like a wrong answer: outside free mode, addLife is called,
                // the same sound 2 plays, and finishQuestion(false) runs before the timeout is
                // logged.
                if (!freeMode.get()) {
                    livesProvider.addLife()
                }
                viewModelScope.launch {
                    EventBus.emit(Event(EventType.SOUND, 2))
                }
                finishQuestion(false)
                currentQuestion.get()?.let {
                    analyticsProvider.logOutOfTime(it.category, it.id)
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                setRemainingMillis(millisUntilFinished)
                // Example: 75000 ms left gives 1 minute and 15 seconds, shown as 01:15.
                val seconds = getRemainingMillis() / 1000 % 60
                val minutes = getRemainingMillis() / 1000 / 60
                timerText.set(String.format("%02d:%02d", minutes, seconds))
            }
        }.start()
    }

    fun reportCurrentQuestion() {
        currentQuestion.get()?.let { question ->
            analyticsProvider.logPlay(question.id)
        }
    }

    fun reportWikiClick(category: Long, question: Long) {
        analyticsProvider.logWikiClick(category, question)
    }

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }


    fun hasQuestionsLeft(): Boolean {
        // Uses the same categoryId as loadQuestion, so id 0 checks the same source that
        // loadQuestion draws from.
        return questionsRepo.hasQuestion(categoryId)
    }

    fun getLifelinePoints(): ObservableInt {
        return lifelinePoints
    }

    fun getCoinsCount(): SingleLiveEvent<Int> {
        return coinsCount
    }

    fun getCanAnswer(): Boolean {
        // Reflects only the last count passed to updateLives.
        return canAnswer
    }

    fun getFiftyEnabled(): ObservableBoolean {
        return fiftyEnabled
    }

    fun getSkipEnabled(): ObservableBoolean {
        return skipEnabled
    }

    fun getExtraTimeEnabled(): ObservableBoolean {
        return extraTimeEnabled
    }

    fun getLives(): ObservableInt {
        return lives
    }

    fun getLivesCount(): SingleLiveEvent<Int> {
        return livesCount
    }

    /**
     * The flag is true when no rewarded offer is set up, and false after finishQuestion finds an
     * ad available or after a failed attempt to show the ad.
     */
    fun getRewardedAdPending(): ObservableBoolean {
        return rewardedAdPending
    }
}
