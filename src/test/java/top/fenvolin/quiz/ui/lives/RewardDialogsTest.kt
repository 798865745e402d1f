package top.fenvolin.quiz.ui.lives

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import top.fenvolin.quiz.analytics.IronAdManager
import top.fenvolin.quiz.binding.DialogCoinsBinding
import top.fenvolin.quiz.binding.ToolbarBaseBinding
import top.fenvolin.quiz.ui.coins.CoinsViewModel
import top.fenvolin.quiz.ui.menu.Graph
import top.fenvolin.travel.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RewardDialogsTest {
    private val g = Graph()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val ads = IronAdManager(g.prefs, g.analytics, g.context)

    @After
    fun close() = g.box.getStore().close()

    @Test
    fun livesDialogShowsCountdownAndRewardedVideoRefillsAllLives() {
        g.lives.addLife()
        g.lives.addLife()
        val vm = LivesViewModel(g.lives, g.analytics, g.prefs, ads)
        val binding = DataBindingUtil.inflate<ToolbarBaseBinding>(LayoutInflater.from(activity), R.layout.dialog_lives, null, false)
        binding.setVariable(36, vm)
        // As LivesDialog.onViewCreated wires it
        var result: Boolean? = null
        vm.closeListener = { ok -> if (ok) vm.consumeLife(); result = ok }
        vm.livesCount.set(vm.timer.value!!)
        vm.updateTimer(125)
        vm.showInterstitial(activity)
        vm.requestAd()
        binding.executePendingBindings()
        assertEquals("1", binding.root.findViewById<android.widget.TextView>(R.id.lives_count).text.toString())
        assertEquals("02:05", binding.root.findViewById<android.widget.TextView>(R.id.timer_text).text.toString())
        assertTrue(binding.actionButton.isEnabled)

        vm.showRewardedAd()
        assertEquals(true, result)
        assertTrue(g.prefs.getScoreHistory().isEmpty())
        assertEquals(3, vm.timer.value)
        vm.updateTimer(-1)
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.frameLayout.visibility)
    }

    @Test
    fun coinsDialogRewardedVideoAddsTenCoins() {
        val vm = CoinsViewModel(g.coins, g.analytics, ads)
        val binding = DataBindingUtil.inflate<DialogCoinsBinding>(LayoutInflater.from(activity), R.layout.dialog_coins, null, false)
        binding.setVariable(36, vm)
        var result: Boolean? = null
        vm.resultListener = { ok -> if (ok) vm.spendCoins(); result = ok }
        vm.coinsField.set(vm.coinsResult.value)
        vm.showAd(activity)
        vm.loadAd()
        binding.executePendingBindings()
        assertEquals("20", binding.root.findViewById<android.widget.TextView>(R.id.coins_count).text.toString())
        assertTrue(binding.btnClose.isEnabled)

        vm.cancelAd() // the "watch video" button
        assertEquals(true, result)
        assertEquals(30, g.coins.loadSavedLives())
    }
}
