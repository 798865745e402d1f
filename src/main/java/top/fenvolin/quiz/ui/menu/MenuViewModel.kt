/*
 * Backs the main menu screen. It exposes a live ObjectBox query of answered questions, observable
 * fields for data binding, and the lives and coins streams from their providers. Most methods
 * forward to GamesManager for sign-in, achievements and leaderboard, and pair that with an
 * AnalyticsLogger call. canShowInterstitial and checkFirstRun read PrefsStore and then write to
 * it, so each call changes what the next one returns.
 */
package top.fenvolin.quiz.ui.menu

import android.app.Activity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.data.models.NativeAds
import top.fenvolin.quiz.data.models.Question
import top.fenvolin.quiz.data.models.Question_
import top.fenvolin.quiz.analytics.AnalyticsLogger
import top.fenvolin.quiz.analytics.GamesManager
import top.fenvolin.quiz.analytics.LifeTimer
import top.fenvolin.quiz.analytics.CoinsManager
import top.fenvolin.quiz.analytics.PrefsStore
import top.fenvolin.quiz.repos.AdsRepo
import top.fenvolin.quiz.repos.QuestionsRepo

class MenuViewModel(
    private val prefsProvider: PrefsStore,
    private val questionsRepo: QuestionsRepo,
    private val coinsProvider: CoinsManager,
    private val livesProvider: LifeTimer,
    private val analyticsProvider: AnalyticsLogger,
    private val playerStatsProvider: GamesManager,
    private val adsRepo: AdsRepo
) : BaseViewModel() {
    /**
     * Holds every Question whose answered value is not 0. As ObjectBox LiveData, it sends updated
     * results to active observers when matching rows change.
     */
    val questions =
        io.objectbox.android.ObjectBoxLiveData<Question>(
            questionsRepo.queryBuilder()
                .notEqual(Question_.answered, 0L)
                .build()
        )

    val currentTime = ObservableInt()

    val correctCount =ObservableInt()

    val livesEvent = livesProvider.observeLives()

    val livesCount = ObservableInt()

    val coinsEvent = coinsProvider.observeCoins()

    val coinsCount = ObservableInt()

    /**
     * Custom getter: each read calls takeMainAd again, and nothing is cached here.
     */
    val nativeAds: NativeAds? get() = adsRepo.takeMainAd()

    /**
     * getPlayerName and getSignedIn are each called only once, when the model is built.
     */
    val playerName = playerStatsProvider.getPlayerName()

    val signedIn = playerStatsProvider.getSignedIn()

    /**
     * Starts true, which keeps canShowInterstitial returning false until something clears it.
     */
    val loading = ObservableBoolean(true)

    fun logStats(){
        analyticsProvider.logStats()
    }

    /**
     * With a null activity nothing is shown, but the achievements visit is still logged.
     */
    fun showAchievements(activity: Activity?){
        activity?.let {
            playerStatsProvider.showAchievements(it)
        }
        analyticsProvider.logAchievements()
    }

    fun showLeaderboard(activity: Activity?){
        activity?.let {
            playerStatsProvider.showLeaderboard(it)
        }
        analyticsProvider.logLeaderboard()
    }

    fun canShowInterstitial():Boolean{
        // Passes only when currentTime is at least 50 above getPremiumShowCount and loading is off. On
        // success, currentTime is stored via setPremiumShowCount. Example: 120 - 60 = 60 passes, 120 - 90 =
        // 30 does not.
        if(currentTime.get() - prefsProvider.getPremiumShowCount() >= 50 && !loading.get()){
            // Saving the value restarts the gap: after 120 is stored, the next true needs
            // currentTime of 170 or more.
            prefsProvider.setPremiumShowCount(currentTime.get())
            return true
        }
        return false
    }

    /**
     * Whenever isSyncImagesShown is false, this sets it and returns true.
     */
    fun checkFirstRun():Boolean = if(!prefsProvider.isSyncImagesShown()) {
        // The flag is set before returning, so only the first call after it was unset returns
        // true.
        prefsProvider.setSyncImagesShown()
        true
    } else false

    fun startSignIn(activity: Activity){
        playerStatsProvider.startSignInIntent(activity)
        // Unlike signIn below, this path also logs a sign-in event.
        analyticsProvider.logSignIn()
    }

    fun signIn(activity: Activity){
        playerStatsProvider.signIn(activity)
    }

    fun logAbout() = analyticsProvider.logAbout()
    fun logFacts() = analyticsProvider.logInterestingFacts()
    fun logHistory() = analyticsProvider.logHistory()
    fun logPremiumShow() = analyticsProvider.logPremiumShow()
    fun logRateApp() = analyticsProvider.logRateApp()
    fun logSettings() = analyticsProvider.logSettings()
}
