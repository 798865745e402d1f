package top.fenvolin.quiz.ui.menu

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import top.fenvolin.quiz.analytics.AnalyticsLogger
import top.fenvolin.quiz.analytics.GamesManager
import top.fenvolin.quiz.analytics.LifeTimer
import top.fenvolin.quiz.analytics.LivesManager
import top.fenvolin.quiz.analytics.ResourceProvider
import top.fenvolin.quiz.base.CustomAlertDialog
import top.fenvolin.quiz.binding.MenuLayoutBinding
import top.fenvolin.quiz.data.models.NativeAds
import top.fenvolin.quiz.data.models.Question
import top.fenvolin.quiz.repos.Repos
import top.fenvolin.quiz.repos.contentApi
import top.fenvolin.quiz.utils.ClickAction
import top.fenvolin.travel.R

/** The app's collaborators as DI joins them, on a fresh store. */
internal class Graph {
    private val repos = Repos(contentApi())
    val context = repos.context
    val prefs = repos.prefs
    val box = repos.box
    val ads = repos.ads
    val analytics = AnalyticsLogger(context, repos.questions)
    val lives = LifeTimer(prefs)
    val coins = LivesManager(prefs)
    fun menu() = MenuViewModel(prefs, repos.questions, coins, lives, analytics, GamesManager(prefs, ResourceProvider(context), repos.questions), ads)
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MenuScreenTest {
    private val g = Graph()

    @After
    fun close() = g.box.getStore().close()

    @Test
    fun menuShowsLivesCoinsCountsAndPremiumState() {
        g.box.getStore().boxFor(Question::class.java).put(Question().apply { answered = 5 }, Question().apply { answered = -5 }, Question())
        g.lives.addLife()
        val vm = g.menu()
        val binding = DataBindingUtil.inflate<MenuLayoutBinding>(LayoutInflater.from(g.context), R.layout.fragment_menu, null, false)
        binding.setVariable(36, vm)
        // What MenuFragment copies from the providers' events and the question query
        vm.lastAdTime.set(vm.coinsEvent.value!!)
        vm.lastPromoTime.set(vm.livesEvent.value!!)
        vm.questions.observeForever {}
        while (vm.questions.value == null) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        vm.currentTime.set(vm.questions.value!!.size)
        vm.lastQuizTime.set(vm.questions.value!!.count { it.answered > 0 })
        vm.loading.set(false)
        binding.executePendingBindings()
        val root = binding.root
        assertEquals("20", root.findViewById<TextView>(R.id.coins_text).text.toString())
        assertEquals("2", root.findViewById<TextView>(R.id.lives_text).text.toString())
        assertEquals("Answered: 2 / Correct: 1", binding.startButton.text.toString())
        assertEquals(View.VISIBLE, binding.raysLayout.visibility)

        vm.loading.set(true) // premium
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.frameOne.visibility)
        assertEquals(View.GONE, binding.raysLayout.visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.premium_state).visibility)
    }

    @Test
    fun playOffersImageSyncOnceThenPremiumEveryFiftyAnswers() {
        val vm = g.menu()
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

    @Test
    fun houseAdDialogShowsTheTakenAdAndOpensIt() {
        g.ads.box.put(NativeAds().apply { text = "Try Capitals Quiz"; packageName = "a.b"; screen = "main"; turnedOn = true; order = 1 })
        val ad = g.menu().nativeAds!!
        var opened = false
        val dialog = CustomAlertDialog(g.context)
        val binding = dialog.createDialog(R.layout.dialog_main_ads)!!
        binding.setVariable(3, ad)
        binding.setVariable(28, ClickAction { opened = true })
        binding.executePendingBindings()
        val root = binding.root as android.view.ViewGroup
        assertEquals("Try Capitals Quiz", (root.getChildAt(1) as TextView).text.toString())
        root.getChildAt(2).performClick()
        assertTrue(opened)
    }
}
