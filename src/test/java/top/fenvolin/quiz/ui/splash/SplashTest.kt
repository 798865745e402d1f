package top.fenvolin.quiz.ui.splash

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import android.os.Looper.getMainLooper
import top.fenvolin.quiz.analytics.ResourceProvider
import top.fenvolin.quiz.analytics.SharedPrefsStore
import top.fenvolin.quiz.base.CustomAlertDialog
import top.fenvolin.quiz.binding.DialogTermsBinding
import top.fenvolin.quiz.binding.SplashBinding
import top.fenvolin.quiz.data.model.SyncState
import top.fenvolin.quiz.ui.FakeContent
import top.fenvolin.quiz.ui.privacy.PrivacyViewModel
import top.fenvolin.quiz.ui.terms.TermsViewModel
import top.fenvolin.quiz.utils.ClickAction
import top.fenvolin.travel.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SplashTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val prefs = SharedPrefsStore(context)
    private val content = FakeContent()

    private fun newViewModel() =
        SplashViewModel(prefs, content, content, content, content, content, ResourceProvider(context))

    private fun bind(vm: SplashViewModel): SplashBinding {
        val binding = DataBindingUtil.inflate<SplashBinding>(LayoutInflater.from(context), R.layout.fragment_splash, null, false)
        binding.setVariable(36, vm)
        binding.executePendingBindings()
        return binding
    }

    private fun SplashBinding.child(i: Int): View = (root as ViewGroup).getChildAt(i)

    /** What SplashFragment's collector does: hand each state back until done or a retry dialog. */
    private fun SplashViewModel.runSync() = runBlocking {
        repeat(10) {
            val state = syncState.value
            if (state != SyncState.SyncDone && state !is SyncState.SyncRetry) updateSyncState(state)
        }
    }

    @Test
    fun firstLaunchSyncsWithProgressShowsFactThenStart() {
        prefs.resetProgress() // terms accepted earlier
        val vm = newViewModel()
        val binding = bind(vm)
        assertEquals(View.GONE, binding.startButton.visibility)
        vm.runSync()
        binding.executePendingBindings()

        assertEquals(SyncState.SyncDone, vm.syncState.value)
        assertEquals("The Danube flows through ten countries.", (binding.child(0) as TextView).text)
        assertEquals(View.GONE, binding.progressBar.visibility)
        assertEquals(View.VISIBLE, binding.startButton.visibility)
    }

    @Test
    fun syncWaitsForTermsUntilAccepted() {
        val vm = newViewModel()
        val binding = bind(vm)
        vm.runSync()
        assertTrue(vm.syncState.value is SyncState.CategoriesSyncRequest)
        val accept = binding.child(2)
        assertEquals(View.VISIBLE, accept.visibility)

        accept.performClick()
        shadowOf(getMainLooper()).idle()
        vm.runSync()
        binding.executePendingBindings()

        assertEquals(SyncState.SyncDone, vm.syncState.value)
        assertEquals(View.GONE, accept.visibility)
        assertTrue(newViewModel().loading.get())
    }

    @Test
    fun skipSplashSettingEndsSyncByItselfWithStoredCategories() {
        val binding = bind(newViewModel())
        binding.child(4).performClick()
        val vm = newViewModel()
        assertTrue(vm.firstLaunch)

        val stored = vm.buildInitialState().flags.copy(categoriesHasData = true)
        runBlocking { vm.updateSyncState(SyncState.SyncFailed(stored)) }
        assertEquals(SyncState.SyncDone, vm.syncState.value)
    }

    @Test
    fun networkFailureWithoutCategoriesShowsRetryAndExit() {
        prefs.resetProgress()
        content.offline = true
        val vm = newViewModel()
        vm.runSync()
        val retry = vm.syncState.value as SyncState.SyncRetry

        // The dialog as SplashFragment.showNetwork builds it
        val activity = Robolectric.setupActivity(Activity::class.java)
        val dialog = CustomAlertDialog(activity)
        val hint = dialog.createDialog(R.layout.dialog_hint)!!
        hint.setVariable(8, ClickAction { activity.finish() })
        hint.setVariable(1, ClickAction { dialog.dismiss(); runBlocking { vm.updateSyncState(retry) } })
        hint.setVariable(32, activity.getString(R.string.network_error))
        hint.setVariable(5, activity.getString(R.string.retry))
        dialog.showDialog()
        val buttons = (hint.root as ViewGroup).getChildAt(2) as ViewGroup
        assertEquals("Network error", ((hint.root as ViewGroup).getChildAt(0) as TextView).text)
        assertEquals("Retry", (buttons.getChildAt(1) as TextView).text)

        content.offline = false
        buttons.getChildAt(1).performClick()
        assertTrue(vm.syncState.value is SyncState.FactsSyncRequest)
        buttons.getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun termsAndPrivacyDialogsShowTheirTexts() {
        val terms = TermsViewModel(ResourceProvider(context)).getResourceString(R.raw.terms_conditions)
        val privacy = PrivacyViewModel(ResourceProvider(context)).getResourceString(R.raw.privacy_policy)
        assertTrue(terms.contains("Terms of use"))
        assertTrue(privacy.contains("Privacy policy"))
        val binding = DataBindingUtil.inflate<DialogTermsBinding>(LayoutInflater.from(context), R.layout.dialog_terms, null, false)
        assertEquals("Close", binding.closeButton.text)
    }
}
