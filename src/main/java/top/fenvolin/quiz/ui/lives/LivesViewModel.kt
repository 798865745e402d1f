/*
 * Holds the lives dialog's state: LiveData for the countdown and the lives from the timer, plus
 * binding observables for the count, the timer text and ad availability. Creating it logs the
 * dialog analytics event. requestAd registers an ad listener that records a reward and, when the
 * ad closes, passes the recorded flag to closeListener, which the dialog sets.
 */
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
    val secondsLeft = livesProvider.getSecondsLive()
    val lives = livesProvider.observeLives()
    val adAvailable = ObservableBoolean()
    val livesCount = ObservableInt()
    val missingLives: Int
        get() = prefsProvider.getUsedLives().size
    /**
     * Set by onRewarded and cleared only by onShowFailed; onClosed reports whatever value it holds
     * at that moment.
     */
    private var rewarded = false
    var closeListener: ((ok: Boolean) -> Unit)? = null
    /**
     * Shows "-" until updateTimer runs or the dialog clears it to null.
     */
    val timerText: ObservableField<String> = ObservableField("-")

    init {
        analyticsProvider.logAdsLivesDialog()
    }

    fun initAds(activity: FragmentActivity) {
        adsProvider.init(activity)
    }

    fun refillLives() {
        livesProvider.clearLives()
    }

    private fun markRewarded() {
        rewarded = true
        analyticsProvider.logAdsLivesRewarded()
    }

    /**
     * time is in seconds, so 125 becomes "02:05". A value of -1 clears the text to null.
     */
    fun updateTimer(time: Int) {
        if (time != -1) {
            val minutes = time / 60
            val seconds = time % 60
            this.timerText.set(String.format("%02d:%02d", minutes, seconds))
        } else {
            this.timerText.set(null)
        }
    }

    fun requestAd() {
        // Marks the ad as available right away if one is already loaded; later changes arrive
        // through onAvailabilityChanged.
        if (adsProvider.isRewardedAvailable()) adAvailable.set(true)
        adsProvider.setAdListener(object : AdListener {
            override fun onOpened() {
                analyticsProvider.logAdsLivesShowAds()
            }

            override fun onShowFailed() {
                rewarded = false
            }

            override fun onRewarded() {
                markRewarded()
            }

            override fun onClosed() {
                // If no closeListener has been set, closing the ad does nothing here.
                closeListener?.invoke(rewarded)
            }

            override fun onAvailabilityChanged(available: Boolean) {
                adAvailable.set(available)
            }
        })
    }

    fun showRewardedAd() {
        adsProvider.showRewardedVideo()
    }
}
