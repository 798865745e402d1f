/*
 * Tests the facts feed and the premium screen through AppRunner. openFacts reaches the feed
 * through the menu popup and returns its view model, whose list the tests compare with the
 * server's posts.json. Scrolling to the end of the list loads the next page, and house ads are
 * placed into the list unless the main view model reports premium. Other tests cut connectivity
 * through the ConnectivityManager shadow, and try a purchase that must leave premium unset.
 */
package top.fenvolin.quiz.ui.facts

import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import top.fenvolin.quiz.AppRunner
import org.robolectric.Shadows.shadowOf
import top.fenvolin.quiz.repos.SERVER_DATA
import top.fenvolin.quiz.repos.serverImageColor
import top.fenvolin.quiz.ui.menu.MenuFragment
import top.fenvolin.quiz.ui.premium.PremiumFragment
import top.fenvolin.travel.R
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FactsPremiumAppTest {
    @get:Rule
    val app = AppRunner()

    private fun openFacts(): FactsViewModel {
        app.click(app.view(R.id.menu))
        // The facts entry is looked up inside the content view of the popup window the application
        // shadow recorded last.
        app.click(app.view(R.id.menu_facts, shadowOf(app.activity.application).latestPopupWindow.contentView))
        return (app.fragment() as FactsFragment).viewModel
    }

    /** Half a second of frames: a page that would load has come. */
    private fun settle() {
        val end = System.currentTimeMillis() + 500
        app.waitUntil { System.currentTimeMillis() > end }
    }

    private fun back() {
        app.activity.handleBackPress()
        app.waitUntil { app.destination() == R.id.menuFragment }
    }

    @Test
    fun factsPageServerPostsWithAHouseAdAfterEveryFifthUnlessPremium() {
        app.toMenu()
        var facts = openFacts()
        val list = app.view(R.id.rv_facts) as RecyclerView
        // The first page fills 12 places: posts at 0 to 4 and 6 to 10, with an ad at 5 and another
        // at 11.
        app.waitUntil { list.adapter!!.itemCount >= 12 }
        list.scrollToPosition(11) // the end of the first page: the next one loads
        app.waitUntil { list.adapter!!.itemCount >= 14 }
        val posts = JSONArray(File(SERVER_DATA, "posts.json").readText())
        val shown = facts.facts.take(14)
        // An ad follows every five posts, so in 14 places they sit at 5 and 11. The other 12
        // places must hold posts 0 to 11 of posts.json in order.
        assertEquals(listOf(5, 11), shown.indices.filter { shown[it].type == "inner" })
        assertEquals((0 until 12).map { posts.getJSONObject(it).getString("caption") }, shown.filter { it.type != "inner" }.map { it.caption })
        assertEquals("Learn the capitals of the world on the go", shown[5].caption)
        repeat(3) { // past the last page nothing more comes
            list.scrollToPosition(0); settle()
            list.scrollToPosition(13); settle()
        }
        // The second page brought only two posts, and later scrolls added nothing, so the size
        // stays at 14.
        assertEquals(14, facts.facts.size)

        list.scrollToPosition(5)
        app.idle()
        app.click(list.findViewHolderForAdapterPosition(5)!!.itemView)
        assertEquals("market://details?id=top.fenvolin.capitals", shadowOf(app.activity).nextStartedActivity.dataString)

        back()
        (app.fragment() as MenuFragment).parentViewModel.isPremium.set(true)
        facts = openFacts()
        app.waitUntil { facts.facts.size >= 10 }
        assertTrue(facts.facts.none { it.type == "inner" })
    }

    @Test
    fun factRowsShowThePostsPhotoAndAdRowsTheAdsImage() {
        app.toMenu()
        openFacts()
        val list = app.view(R.id.rv_facts) as RecyclerView
        val image = { row: Int -> list.findViewHolderForAdapterPosition(row)?.itemView?.let { app.find(it) { v -> v is ImageView } } }
        // The first row's image must reach the pixel colour serverImageColor gives for the served
        // photo. The ad row at 5 is then checked against the ad's image.
        app.waitUntil { image(0)?.let(app::pixel) == serverImageColor("bali.png") }
        list.scrollToPosition(5)
        app.waitUntil { image(5)?.let(app::pixel) == serverImageColor("ad_capitals.png") }
    }

    @Test
    fun factsShowTheErrorStateWhenOfflineUntilAPageComes() {
        app.toMenu()
        val connectivity = app.activity.getSystemService(ConnectivityManager::class.java)
        val online = connectivity.activeNetworkInfo
        // Setting no active network makes the feed fail, and the error view is shown. The saved
        // info is restored afterwards so a later load can succeed.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val facts = openFacts()
        app.waitUntil { app.view(R.id.facts_error).visibility == View.VISIBLE }
        shadowOf(connectivity).setActiveNetworkInfo(online)
        app.recreate() // as on a rotation: the screen asks for the first page again
        app.waitUntil { facts.facts.isNotEmpty() && app.view(R.id.facts_error).visibility == View.GONE }
    }

    @Test
    fun premiumOpensAndAPurchaseAttemptEndsUnpaid() {
        app.toMenu()
        val main = (app.fragment() as MenuFragment).parentViewModel
        assertFalse(main.isPremium.get()) // restoring at start found no purchase
        app.click(app.view(R.id.premium_badge))
        val premium = app.fragment() as PremiumFragment
        app.waitUntil { premium.binding!!.purchaseButton.isEnabled }
        app.click(premium.binding!!.purchaseButton)
        // Fifty rounds of idling with 20 ms sleeps give roughly a second of real time. This lets
        // the purchase flow answer before premium is checked again.
        repeat(50) { app.idle(); Thread.sleep(20) }
        assertFalse(main.isPremium.get())
        back()
        assertEquals(View.VISIBLE, app.view(R.id.premium_badge).visibility)
        assertEquals(View.GONE, app.view(R.id.premium_state).visibility)
    }
}
