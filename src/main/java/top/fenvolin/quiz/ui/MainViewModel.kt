/*
 * Acts as the view model behind the main activity, forwarding lifecycle, activity-result and ads
 * calls to the ad, update, games and billing helpers. Its ObservableBoolean fields hold the update
 * and premium state for the UI. Billing and the update helper's install listener write those
 * fields from their callbacks. Vibration and sound settings are read from prefs into fields, so
 * callers must call refreshSettings after prefs change. ensureLanguageSet fills in a language from
 * the device locale when none is stored.
 */
package top.fenvolin.quiz.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.databinding.ObservableBoolean
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.google.android.play.core.install.model.InstallStatus
import top.fenvolin.quiz.analytics.AdManager
import top.fenvolin.quiz.analytics.AnalyticsLogger
import top.fenvolin.quiz.analytics.AppUpdateHelper
import top.fenvolin.quiz.analytics.BillingService
import top.fenvolin.quiz.analytics.GamesManager
import top.fenvolin.quiz.analytics.PrefsStore
import top.fenvolin.quiz.analytics.ResourceProvider
import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.base.events.logError
import top.fenvolin.travel.R
import java.util.Locale

class MainViewModel(
    private val prefs: PrefsStore,
    private val ads: AdManager,
    private val playerStats: GamesManager,
    private val updatesProvider: AppUpdateHelper,
    private val billing: BillingService,
    private val analytics: AnalyticsLogger,
    private val resources: ResourceProvider
) : BaseViewModel() {

    private val actions = UiEventHolder()
    /**
     * Cached at construction; later pref changes are invisible until refreshSettings re-reads
     * them.
     */
    private var isVibrationEnabled = prefs.isVibrationEnabled()
    private var isSoundEnabled = prefs.isSoundEnabled()
    private val updatePending = ObservableBoolean()
    private val updateAvailable = ObservableBoolean()
    private val updateDownloaded = ObservableBoolean()
    /**
     * Starts true, so premium UI shows until observeBilling's callback reports otherwise.
     */
    val isPremium = ObservableBoolean(true)

    fun getActions() = actions

    fun getUpdatePending() = updatePending
    fun getUpdateAvailable() = updateAvailable
    fun getUpdateDownloaded() = updateDownloaded

    fun isVibrationEnabled(): Boolean = isVibrationEnabled
    fun isSoundEnabled(): Boolean = isSoundEnabled
    fun isNotificationsEnabled(): Boolean = prefs.isNotificationsEnabled()
    /**
     * Null when the used-lives list is empty, otherwise its last entry.
     */
    fun getLastLifeReturnTime() = prefs.getUsedLives().lastOrNull()

    fun refreshSettings() {
        isVibrationEnabled = prefs.isVibrationEnabled()
        isSoundEnabled = prefs.isSoundEnabled()
    }

    override fun onStart() = updatesProvider.installIfDownloaded()

    fun onAdsPause(activity: Activity) = ads.onPause(activity)

    fun onAdsResume(activity: Activity) {
        ads.onResume(activity)
        updatesProvider.onResume()
    }

    override fun onStop() = updatesProvider.onDestroy()

    fun initAds(host: Activity) = ads.init(host)

    fun observeUpdates(activity: Activity) {
        // Each reported state rewrites all three flags together. Code 1 marks an update available
        // and pending. DOWNLOADED marks it downloaded and pending. Any other code clears all
        // three.
        updatesProvider.installStateListener = { state ->
            logError("updatesProvider.state $state")
            // Install state codes reported by the update provider
            when (state) {
                1 -> {
                    updateDownloaded.set(false)
                    updateAvailable.set(true)
                    updatePending.set(true)
                }
                InstallStatus.DOWNLOADED -> {
                    updateDownloaded.set(true)
                    updateAvailable.set(false)
                    updatePending.set(true)
                }
                else -> {
                    updateDownloaded.set(false)
                    updateAvailable.set(false)
                    updatePending.set(false)
                }
            }
        }
        // The listener is set on the line above, before this call, so states reported once
        // initialization starts are already mapped.
        updatesProvider.initialize(activity)
    }

    fun startUpdateFlow(activity: Activity) = updatesProvider.startUpdateFlow(activity)

    fun onNavigationError(controller: NavController?, action: NavDirections, e: Exception) {
        analytics.logNavigationError(controller, action, e)
    }

    fun observeBilling(act: Activity) {
        // A null result counts as not premium.
        billing.restorePurchases(act) { isActive ->
            setLoading(true)
            isPremium.set(isActive ?: false)
        }
    }

    fun ensureLanguageSet() {
        val savedLanguage = prefs.getLanguage()
        // The branch runs only when the stored value is the literal text "null".
        if (savedLanguage == "null") {
            val language = getCurrentLocale().language
            val languageCodes = resources.getStringArray(R.array.language_codes)
            var languageId = 0
            // Any code that does not match leaves index 0, and with duplicates the last match
            // wins. For example, with codes [en, de, fr], a device language of de saves de and ja
            // saves en.
            languageCodes.forEachIndexed { i, code -> if (code == language) languageId = i }
            prefs.setLanguage(languageCodes[languageId])
        }
    }

    fun setLoading(boolean: Boolean) {
    }

    fun getCurrentLocale(): Locale {
        // API 24 and up exposes a locale list and this takes its first entry. Older versions use
        // the single deprecated locale field.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales[0]
        } else {
            resources.configuration.locale
        }
    }

    fun onActivityResultHandled(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        host: Activity
    ) {
        // Every result goes to both helpers, games first, whatever the requestCode.
        playerStats.onActivityResult(requestCode, resultCode, data, host)
        updatesProvider.onActivityResult(requestCode, resultCode, data)
    }
}
