/*
 * Sends named Firebase Analytics events, each with a fresh bundle from buildBundle that holds how
 * many questions in questionsRepo have a non-zero answered value. Events about gameplay add keys
 * such as the category, the question, correctness or how much of a category is complete, and
 * logNavigationError adds details of the failed navigation. Every call counts over the whole
 * questions list again, so the numbers reflect the repo at the moment of logging and the cost
 * grows with the number of questions.
 */
package top.fenvolin.quiz.analytics

import android.content.Context
import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.NavDirections

import com.google.firebase.analytics.FirebaseAnalytics

import top.fenvolin.quiz.data.models.Category
import top.fenvolin.quiz.repos.QuestionsRepo

class AnalyticsLogger(private val context: Context, private val questionsRepo: QuestionsRepo) {
    /**
     * Fetched once for each logger from the given context and reused by every log call.
     */
    private val analytics = FirebaseAnalytics.getInstance(context)

    /**
     * Builds a new Bundle on each call, so keys added by one event never carry over to another.
     * For example, questions with answered values 0, 5 and 12 give total_complete 2.
     */
    fun buildBundle(): Bundle = Bundle().apply {
        putInt("total_complete", questionsRepo.questions.count { it.answered != 0L })
    }

    fun logAbout() = analytics.logEvent("about", buildBundle())
    fun logAchievements() = analytics.logEvent("achievements", buildBundle())
    fun logAdsLivesDialog() = analytics.logEvent("ads_lives_dialog", buildBundle())
    fun logAdsLivesRewarded() = analytics.logEvent("ads_lives_rewarded", buildBundle())
    fun logAdsLivesShowAds() = analytics.logEvent("ads_lives_show_ads", buildBundle())
    fun logAdsCoinsDialog() = analytics.logEvent("ads_coins_dialog", buildBundle())
    fun logAdsCoinsRewarded() = analytics.logEvent("ads_coins_rewarded", buildBundle())
    fun logAdsCoinsShowAds() = analytics.logEvent("ads_coins_show_ads", buildBundle())
    fun logBannerClosed() = analytics.logEvent("banner_closed", buildBundle())
    fun logBannerShown() = analytics.logEvent("banner_shown", buildBundle())
    fun logHistory() = analytics.logEvent("history", buildBundle())
    fun logHintFifty() = analytics.logEvent("hint_fifty", buildBundle())
    fun logHintSolve() = analytics.logEvent("hint_solve", buildBundle())
    fun logHintTime() = analytics.logEvent("hint_time", buildBundle())
    fun logInterestingFacts() = analytics.logEvent("interesting_facts", buildBundle())
    fun logLeaderboard() = analytics.logEvent("leaderboard", buildBundle())
    /**
     * Also records the current destination label, the target directions, both exception messages
     * and the stack frames as strings.
     */
    fun logNavigationError(controller: NavController?, direction: NavDirections, e: Exception) {
        val bundle = buildBundle()
        // A null controller, no current destination or no label stores a null string under
        // "controller".
        bundle.putString("controller", controller?.currentDestination?.label?.toString())
        bundle.putString("direction", direction.toString())
        bundle.putString("exception", e.localizedMessage)
        bundle.putString("exception2", e.message)
        // Each stack frame becomes one array entry, in the exception's own order.
        bundle.putStringArray("trace", e.stackTrace.map { it.toString() }.toTypedArray())
        analytics.logEvent("navigation_error", bundle)
    }

    fun logPlay(category: Long) {
        val bundle = buildBundle()
        bundle.putLong("category", category)
        analytics.logEvent("play", bundle)
    }

    /**
     * Uses the same "play" event name as logPlay but adds category_complete, so both variants
     * arrive under one event.
     */
    fun logPlayWithProgress(category: Long) {
        val bundle = buildBundle()
        bundle.putLong("category", category)
        // Counts only questions in this category with non-zero answered; for example, 4 such
        // questions out of 10 in the category gives 4.
        bundle.putInt("category_complete", questionsRepo.questions.count { it.category == category && it.answered != 0L })
        analytics.logEvent("play", bundle)
    }

    fun logPremiumShow() = analytics.logEvent("premium_show", buildBundle())
    fun logOutOfTime(category: Long, question: Long) {
        val bundle = buildBundle()
        bundle.putLong("category", category)
        bundle.putLong("question", question)
        analytics.logEvent("out_of_time", bundle)
    }

    /**
     * category_complete is counted at call time, so whether it includes this question depends on
     * whether the repo has already marked it answered.
     */
    fun logSolved(correct: Boolean, category: Long, question: Long) {
        val bundle = buildBundle()
        bundle.putBoolean("correct", correct)
        bundle.putLong("category", category)
        bundle.putLong("question", question)
        bundle.putInt("category_complete", questionsRepo.questions.count { it.category == category && it.answered != 0L })
        analytics.logEvent("solved", bundle)
    }

    /**
     * Takes a Category object and logs only its id under "category".
     */
    fun logReset(category: Category) {
        val bundle = buildBundle()
        bundle.putLong("category", category.id)
        analytics.logEvent("reset", bundle)
    }

    fun logResetAll() = analytics.logEvent("reset_all", buildBundle())
    fun logSettings() = analytics.logEvent("settings", buildBundle())
    fun logStats() = analytics.logEvent("stats", buildBundle())
    /**
     * Carries the same category, question and category_complete keys as logSolved, without the
     * correctness flag.
     */
    fun logWikiClick(category: Long, question: Long) {
        val bundle = buildBundle()
        bundle.putLong("category", category)
        bundle.putLong("question", question)
        bundle.putInt("category_complete", questionsRepo.questions.count { it.category == category && it.answered != 0L })
        analytics.logEvent("settings", bundle)
    }

    fun logRateApp() = analytics.logEvent("rate_app", buildBundle())
    fun logSignIn() = analytics.logEvent("sign_in", buildBundle())
}
