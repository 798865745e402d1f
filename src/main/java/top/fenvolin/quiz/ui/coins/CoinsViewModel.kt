/*
 * Holds the coin and rewarded-ad state for the coins dialog and reduces the ad callbacks to a
 * single outcome. loadAd registers a listener whose onClosed hands the rewarded flag to
 * resultListener.
 */
package top.fenvolin.quiz.ui.coins

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import top.fenvolin.quiz.analytics.AdListener
import top.fenvolin.quiz.analytics.AdManager
import top.fenvolin.quiz.analytics.AnalyticsLogger
import top.fenvolin.quiz.analytics.CoinsManager
import top.fenvolin.quiz.base.BaseViewModel

class CoinsViewModel(
    private val coinsProvider: CoinsManager,
    private val analyticsProvider: AnalyticsLogger,
    private val adsProvider: AdManager,
) : BaseViewModel() {

    /**
     * If this is null when the ad closes, the outcome is dropped.
     */
    var resultListener: ((Boolean) -> Unit)? = null

    /**
     * Set by onRewarded and cleared only by onShowFailed, so its value when the ad closes is what
     * resultListener receives.
     */
    var rewarded = false

    val coins = coinsProvider.observeCoins()

    val adAvailable = ObservableBoolean()

    val coinsField = ObservableField<Int?>()

    init {
        // Logged once for each ViewModel instance.
        analyticsProvider.logAdsCoinsDialog()
    }

    private fun markRewarded() {
        rewarded = true
        analyticsProvider.logAdsCoinsRewarded()
    }

    fun addCoins() {
        // Each call credits a fixed 10 coins.
        coinsProvider.addCoins(10)
    }

    fun initAds(activity: FragmentActivity) {
        adsProvider.init(activity)
    }

    fun showRewardedAd() {
        adsProvider.showRewardedVideo()
    }

    fun loadAd() {
        // This check only ever sets the flag to true; later changes, including false, come through
        // onAvailabilityChanged.
        if (adsProvider.isRewardedAvailable()) {
            adAvailable.set(true)
        }
        adsProvider.setAdListener(object : AdListener {
            override fun onClosed() {
                resultListener?.invoke(rewarded)
            }

            override fun onRewarded() {
                markRewarded()
            }

            override fun onOpened() {
                analyticsProvider.logAdsCoinsShowAds()
            }

            override fun onShowFailed() {
                rewarded = false
            }

            override fun onAvailabilityChanged(available: Boolean) {
                adAvailable.set(available)
            }
        })
    }
}
