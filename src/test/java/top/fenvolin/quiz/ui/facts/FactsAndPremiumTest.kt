package top.fenvolin.quiz.ui.facts

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.SkuDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import top.fenvolin.quiz.analytics.BillingService
import top.fenvolin.quiz.analytics.ResourceProvider
import top.fenvolin.quiz.binding.FragmentFactsBinding
import top.fenvolin.quiz.binding.FragmentPremiumBinding
import top.fenvolin.quiz.data.models.InterestingFact
import top.fenvolin.quiz.data.models.NativeAds
import top.fenvolin.quiz.network.TumblrApi
import top.fenvolin.quiz.repos.ContentServer
import top.fenvolin.quiz.repos.Repos
import top.fenvolin.quiz.repos.api
import top.fenvolin.quiz.repos.contentApi
import top.fenvolin.quiz.ui.premium.PremiumViewModel
import top.fenvolin.travel.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FactsAndPremiumTest {
    @get:Rule
    val server = ContentServer()

    private fun facts(): FactsViewModel {
        val repos = Repos(contentApi())
        repos.ads.box.put(NativeAds().apply { text = "Capitals Quiz"; packageName = "a.b"; screen = "facts"; turnedOn = true })
        return FactsViewModel(api(TumblrApi::class.java, "https://api.tumblr.com/v2/blog/"), repos.ads, ResourceProvider(repos.context), repos.context)
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(500) { if (done()) return; Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun factsPagePostsWithAHouseAdAfterEveryFifthAndOpenTappedAds() {
        val vm = facts()
        vm.loading.set(false) // not premium
        vm.getNextPage(0, "0")
        waitFor { vm.adapter.itemCount == 12 }
        vm.refresh() // what the end-of-list scroll listener calls
        waitFor { vm.adapter.itemCount == 14 }
        assertEquals(listOf(5, 11), vm.facts.indices.filter { vm.facts[it].type == "inner" })

        var tapped: InterestingFact? = null
        vm.adapter.onItemClickListener = { tapped = it }
        val holder = vm.adapter.onCreateViewHolder(FrameLayout(org.robolectric.RuntimeEnvironment.getApplication()), 0)
        vm.adapter.onBindViewHolder(holder, 5)
        holder.binding.root.performClick()
        assertSame(vm.facts[5], tapped)
    }

    @Test
    fun factsShowTheErrorStateWhenOffline() {
        val vm = facts()
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val binding = DataBindingUtil.inflate<FragmentFactsBinding>(LayoutInflater.from(context), R.layout.fragment_facts, null, false)
        binding.setVariable(36, vm)
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.root.findViewById<View>(R.id.facts_error).visibility)
        vm.getNextPage(0, "0")
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.root.findViewById<View>(R.id.facts_error).visibility)
    }

    @Test
    fun premiumShowsTheProductAndBuyingRunsTheBillingFlow() {
        val sku = SkuDetails("""{"productId":"premium","type":"inapp","title":"Premium","price":"$1.99"}""")
        var launched: SkuDetails? = null
        val vm = PremiumViewModel(object : BillingService {
            override fun querySkuDetails(onResult: (SkuDetails?) -> Unit) = onResult(sku)
            override fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails, onResult: (Boolean) -> Unit) { launched = skuDetails; onResult(true) }
            override fun restorePurchases(activity: Activity, onResult: (Boolean?) -> Unit) {}
        })
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val binding = DataBindingUtil.inflate<FragmentPremiumBinding>(LayoutInflater.from(context), R.layout.fragment_premium, null, false)
        binding.setVariable(36, vm)
        vm.purchasing.set(false) // PremiumFragment copies the parent's premium flag
        binding.executePendingBindings()
        assertEquals("Premium $1.99", binding.root.findViewById<android.widget.TextView>(R.id.product).text.toString())
        assertTrue(binding.purchaseButton.isEnabled)

        vm.purchase(org.robolectric.Robolectric.buildActivity(Activity::class.java).get())
        assertSame(sku, launched)
        assertEquals(true, vm.state.status.value)
        vm.purchasing.set(true)
        binding.executePendingBindings()
        assertFalse(binding.purchaseButton.isEnabled)
    }
}
