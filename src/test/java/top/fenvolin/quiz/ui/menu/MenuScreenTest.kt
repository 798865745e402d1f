/*
 * Builds a MenuViewModel over one fresh Repos and calls it directly, with no screen involved. It
 * checks that checkFirstRun answers true on the first call and false on the second. It then checks
 * canShowInterstitial against currentTime: false at 49 and 99, true at 50, and false at 100 once
 * loading is set true.
 */
package top.fenvolin.quiz.ui.menu

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import top.fenvolin.quiz.analytics.AnalyticsLogger
import top.fenvolin.quiz.analytics.GamesManager
import top.fenvolin.quiz.analytics.LifeTimer
import top.fenvolin.quiz.analytics.CoinsManager
import top.fenvolin.quiz.analytics.ResourceProvider
import top.fenvolin.quiz.repos.Repos
import top.fenvolin.quiz.repos.contentApi

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MenuScreenTest {
    @Test
    fun playOffersImageSyncOnceThenPremiumEveryFiftyAnswers() {
        val repos = Repos(contentApi())
        // Every collaborator is built over the same Repos, so the view model and the managers read
        // the same prefs and questions.
        val vm = MenuViewModel(repos.prefs, repos.questions, CoinsManager(repos.prefs), LifeTimer(repos.prefs),
            AnalyticsLogger(repos.context, repos.questions), GamesManager(repos.prefs, ResourceProvider(repos.context), repos.questions), repos.ads)
        // Loading is cleared first, so the checks at 49, 50 and 99 run with it false.
        vm.loading.set(false)
        assertTrue(vm.checkFirstRun())
        assertFalse(vm.checkFirstRun())
        vm.currentTime.set(49)
        assertFalse(vm.canShowInterstitial())
        vm.currentTime.set(50)
        assertTrue(vm.canShowInterstitial())
        vm.currentTime.set(99)
        assertFalse(vm.canShowInterstitial())
        vm.currentTime.set(100)
        vm.loading.set(true) // premium users get no offer
        assertFalse(vm.canShowInterstitial())
    }
}
