package top.fenvolin.quiz.ui.lives

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.fragment.app.FragmentActivity
import top.fenvolin.quiz.analytics.AdListener
import top.fenvolin.quiz.analytics.AdManager
import top.fenvolin.quiz.analytics.AnalyticsLogger
import top.fenvolin.quiz.analytics.LifeTimer
import top.fenvolin.quiz.analytics.PrefsStore
import top.fenvolin.quiz.base.BaseViewModel

class LivesViewModel(
    private val livesProvider: LifeTimer,
    private val analyticsProvider: AnalyticsLogger,
    private val prefsProvider: PrefsStore,
    private val adsProvider: AdManager
) : BaseViewModel() {
    val lives = livesProvider.getSecondsLive()
    val timer = livesProvider.observeLives()
    val loading = ObservableBoolean()
    val livesCount = ObservableInt()
    /**
     * Recomputed from stored preferences on every read.
     */
    val livesRemaining: Int
        get() = prefsProvider.getUsedLives().size
    private var adShown = false
    var closeListener: ((ok: Boolean) -> Unit)? = null
    /**
     * Shows "-" until the first updateTimer call.
     */
    val timerText: ObservableField<String> = ObservableField("-")

    init {
        analyticsProvider.logAdsLivesDialog()
    }

    fun showInterstitial(activity: FragmentActivity) {
        adsProvider.init(activity)
    }

    fun consumeLife() {
        livesProvider.clearLives()
    }

    private fun onAdShown() {
        adShown = true
        analyticsProvider.logAdsLivesRewarded()
    }

    fun updateTimer(time: Int) {
        // -1 clears the text; otherwise the value is seconds, e.g. 125 gives "02:05".
        if (time != -1) {
            val minutes = time / 60
            val seconds = time % 60
            val timeLeftFormatted = String.format("%02d:%02d", minutes, seconds)
            this.timerText.set(timeLeftFormatted)
        } else {
            this.timerText.set(null)
        }
    }

    fun requestAd() {
        // Availability reported later through onAvailabilityChanged overwrites this flag.
        if (adsProvider.isRewardedAvailable()) loading.set(true)
        adsProvider.setAdListener(object : AdListener {
            override fun onOpened() {
                analyticsProvider.logAdsLivesShowAds()
            }

            override fun onShowFailed() {
                adShown = false
            }

            override fun onRewarded() {
                onAdShown()
            }

            override fun onClosed() {
                // True only if onRewarded fired before closing; a failed show resets it to false.
                closeListener?.invoke(adShown)
            }

            override fun onAvailabilityChanged(available: Boolean) {
                loading.set(available)
            }
        })
    }

    fun showRewardedAd() {
        adsProvider.showRewardedVideo()
    }
}
