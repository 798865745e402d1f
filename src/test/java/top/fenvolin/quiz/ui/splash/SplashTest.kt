/*
 * Runs the splash screen through AppRunner launches against a local content server. On a first
 * launch, sync stops at CategoriesSyncRequest until the terms are accepted, then reaches 100
 * percent and shows a fact taken from facts.json. The skip_splash setting sends the next launch
 * straight to the menu. With the server stopped and nothing stored, a dialog closes the app or
 * retries the sync. Each of the two legal links opens its own DialogFragment, which loads matching
 * text into a WebView and can be closed.
 */
package top.fenvolin.quiz.ui.splash

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import top.fenvolin.quiz.AppRunner
import top.fenvolin.quiz.data.model.SyncState
import top.fenvolin.quiz.repos.SERVER_DATA
import top.fenvolin.travel.R
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @get:Rule val app = AppRunner()

    private fun splash() = app.fragment() as SplashFragment

    @Test
    fun firstLaunchWaitsForTermsThenSyncsShowsFactAndStartOpensMenu() {
        app.launch()
        val splash = splash()
        val binding = splash.binding!!
        app.waitUntil { splash.viewModel.syncState.value is SyncState.CategoriesSyncRequest }
        // The pause gives a sync that wrongly ignored the terms time to move past
        // CategoriesSyncRequest, so the next assertion would catch it.
        Thread.sleep(300); app.idle() // still waiting for the terms
        assertTrue(splash.viewModel.syncState.value is SyncState.CategoriesSyncRequest)
        assertEquals(View.GONE, binding.startButton.visibility)

        app.click(app.text(R.string.accept_terms))
        app.waitUntil { binding.startButton.visibility == View.VISIBLE && binding.progressBar.progress == 100 }
        // The fact is the root's first child; it is also passed as the assertion message, so a
        // failure shows the text.
        val fact = ((binding.root as ViewGroup).getChildAt(0) as TextView).text.toString()
        assertTrue(fact, fact.isNotEmpty() && File(SERVER_DATA, "facts.json").readText().contains(fact))

        app.click(binding.startButton)
        assertEquals(R.id.menuFragment, app.destination())
    }

    @Test
    fun skipSplashSettingGoesOnToTheMenuAfterSync() {
        app.launch()
        app.click(app.text(R.string.skip_splash))
        app.toMenu()
        // The second launch must reach the menu without a tap on Start.
        app.launch()
        app.waitUntil { app.destination() == R.id.menuFragment }
    }

    @Test
    fun networkFailureWithNothingStoredShowsTheDialogExitClosesRetrySyncs() {
        // The server is stopped before the first launch, so a sync with nothing stored must fail.
        app.stopServer()
        app.launch()
        app.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val first = ShadowDialog.getLatestDialog()
        // The result is not used; this line only looks up the network_error text inside the
        // dialog.
        app.text(R.string.network_error, root = first.window!!.decorView)
        app.click(app.text(R.string.close, root = first.window!!.decorView))
        assertTrue(app.activity.isFinishing)

        app.launch()
        // Waits for a new dialog, compared by identity, so the closed one from the first launch is
        // not mistaken for it.
        app.waitUntil { ShadowDialog.getLatestDialog().let { it !== first && it.isShowing } }
        val dialog = ShadowDialog.getLatestDialog()
        // The server is restarted before Retry, so the retried sync can succeed and the dialog
        // hides at once.
        app.startServer()
        app.click(app.text(R.string.retry, root = dialog.window!!.decorView))
        assertFalse(dialog.isShowing)
        app.click(app.text(R.string.accept_terms))
        app.waitUntil { splash().binding!!.startButton.visibility == View.VISIBLE }
    }

    @Test
    fun termsAndPrivacyLinksOpenAndCloseTheirDialogs() {
        app.launch()
        for ((link, tag, words) in listOf(
            Triple(R.string.terms_of_use, "dialog_terms_tag", "Terms of use"),
            Triple(R.string.privacy_policy, "dialog_privacy_tag", "Privacy policy"))) {
            app.click(app.text(link))
            // Each link's dialog is found by its own tag in the splash's child fragment manager.
            val dialog = splash().childFragmentManager.findFragmentByTag(tag) as DialogFragment
            assertTrue(dialog.dialog!!.isShowing)
            val web = app.view(R.id.web_view, dialog.requireView()) as WebView
            assertTrue(shadowOf(web).lastLoadData.data.contains(words))
            app.click(app.view(R.id.close_button, dialog.requireView()))
            // Closing must remove the fragment entirely, not just hide its dialog.
            assertEquals(null, splash().childFragmentManager.findFragmentByTag(tag))
        }
    }
}
