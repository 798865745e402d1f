/*
 * Serves ads from two SDKs: IronSource rewarded videos and interstitials, and AdMob rewarded
 * interstitials. init sets up both SDKs, registers the IronSource listeners and starts the first
 * AdMob load, so it must come before every other call. IronSource rewarded video events go to the
 * AdListener, while IronSource interstitial events and AdMob rewarded interstitial events both
 * reach the FullscreenAdListener. countFullscreenBanner keeps a persistent counter in the prefs
 * store that decides when ads are preloaded and shown. The loaded AdMob ad lives in rewardedAd,
 * which the content callback clears once the ad is shown, fails or is dismissed.
 */
package top.fenvolin.quiz.analytics

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.InterstitialListener
import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import top.fenvolin.quiz.base.events.Logger
import top.fenvolin.travel.R

internal class IronAdManager(
    private val prefsProvider: PrefsStore,
    private val analyticsProvider: AnalyticsLogger,
    private val context: Context,
) : AdManager {

    /**
     * Non-null only between a successful AdMob load and that ad's show, show failure or dismissal;
     * showRewardedInterstitial reads it.
     */
    private var rewardedAd: RewardedInterstitialAd? = null

    /**
     * Both listeners are read when an event arrives, so events that come before a listener is set
     * are dropped.
     */
    private var fullscreenAdListener: FullscreenAdListener? = null

    private var adListener: AdListener? = null

    override fun init(activity: Activity) {

        IronSource.init(activity, "IRONSOURCE_APP_KEY", IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.INTERSTITIAL)

        MobileAds.initialize(activity) {}

        registerRewardedVideoListener()

        registerInterstitialListener()

        // Starts the first AdMob load; after this, loads come only from countFullscreenBanner.
        loadRewardedInterstitial()

    }

    override fun isRewardedAvailable(): Boolean = IronSource.isRewardedVideoAvailable()

    override fun showRewardedVideo() {

        IronSource.showRewardedVideo()

    }

    /**
     * Counts each call in the prefs key fullscreen_banner, which starts at 0 and is never reset,
     * and decides by the new value. Example: a stored 4 becomes 5, which is not a multiple of 25
     * but is a multiple of 5, so 5 is stored and true is returned. A stored 24 becomes 25, so an
     * IronSource interstitial is shown and false is returned.
     */
    override fun countFullscreenBanner(): Boolean {

        var count = prefsProvider.getInt("fullscreen_banner")

        // From the third call on, a missing AdMob rewarded interstitial is loaded again, which
        // refills it after the content callback has cleared it.
        if (++count >= 3 && rewardedAd == null) {
            loadRewardedInterstitial()
        }

        // From the 23rd call on, an IronSource interstitial is loaded whenever none is ready, so
        // one can be ready for the show at each multiple of 25.
        if (count >= 23 && !IronSource.isInterstitialReady()) {
            IronSource.loadInterstitial()
        }

        // Every 25th call shows an interstitial, every other 5th call reports true
        return if (count != 0 && count % 25 == 0) {
            IronSource.showInterstitial()
            prefsProvider.putInt("fullscreen_banner", count)
            false
        } else if (count != 0 && count % 5 == 0) {
            prefsProvider.putInt("fullscreen_banner", count)
            true
        } else {
            prefsProvider.putInt("fullscreen_banner", count)
            false
        }

    }

    override fun onPause(activity: Activity) {

        IronSource.onPause(activity)

    }

    override fun onResume(activity: Activity) {

        IronSource.onResume(activity)

    }

    override fun showRewardedInterstitial(activity: Activity): Boolean {

        val rewarded = rewardedAd

        // Returns false when no AdMob ad is loaded; true only means show was called, and the
        // outcome arrives through the content callback.
        return if (rewarded == null) {
            false
        } else {
            // Earning the reward is reported as onRewardEarned on the event listener.
            rewarded.show(activity, OnUserEarnedRewardListener { fullscreenAdListener?.onRewardEarned() })
            true
        }
    }

    override fun setAdListener(listener: AdListener) {
        this.adListener = listener
    }

    override fun setFullscreenAdListener(listener: FullscreenAdListener) {

        this.fullscreenAdListener = listener

    }

    /**
     * Interstitial and rewarded interstitial events reach the same FullscreenAdListener. Load or show
     * failure is reported as onAdFailed, opening as onAdOpened and closing as onAdClosed.
     */
    private fun registerInterstitialListener() {
        IronSource.setInterstitialListener(object : InterstitialListener {
            override fun onInterstitialAdReady() {

                Logger.logError(this, "onInterstitialAdReady")

            }

            override fun onInterstitialAdLoadFailed(error: IronSourceError?) {

                Logger.logError(this, "onInterstitialAdLoadFailed ${error?.errorCode} ${error?.errorMessage}")

                // A load failure reaches the listener even when no show was requested.
                fullscreenAdListener?.onAdFailed()
            }

            override fun onInterstitialAdOpened() {

                Logger.logError(this, "onInterstitialAdOpened")

                // Analytics records the banner as shown when it opens, and as closed only after
                // the listener's onAdClosed has run.
                analyticsProvider.logBannerShown()

                fullscreenAdListener?.onAdOpened()
            }

            override fun onInterstitialAdClosed() {

                Logger.logError(this, "onInterstitialAdClosed")

                fullscreenAdListener?.onAdClosed()

                analyticsProvider.logBannerClosed()

            }

            override fun onInterstitialAdShowSucceeded() {

                Logger.logError(this, "onInterstitialAdShowSucceeded")

            }

            override fun onInterstitialAdShowFailed(error: IronSourceError?) {

                Logger.logError(this, "onInterstitialAdShowFailed ${error?.errorCode} ${error?.errorMessage}")

                fullscreenAdListener?.onAdFailed()

            }

            override fun onInterstitialAdClicked() {

                Logger.logError(this, "onInterstitialAdClicked")

            }
        })
    }

    /**
     * Loads the AdMob rewarded interstitial for the unit id held in a string resource. On success
     * it stores the ad with a fresh content callback; on failure it leaves rewardedAd unchanged
     * and reports onAdFailed.
     */
    private fun loadRewardedInterstitial() {
        RewardedInterstitialAd.load(
            context,
            context.getString(R.string.admobRewardFullscreen), AdRequest.Builder().build(), object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ads: RewardedInterstitialAd) {
                    Logger.logError(this, "onAdLoaded")

                    rewardedAd = ads

                    ads.fullScreenContentCallback = RewardedAdCallback()

                }

                override fun onAdFailedToLoad(error: LoadAdError) {

                    Logger.logError(this, "onAdFailedToLoad ${error.message}")

                    fullscreenAdListener?.onAdFailed()
                }

            })
    }

    private fun registerRewardedVideoListener() {
        // Every IronSource rewarded video event is logged; open, close, availability, reward and
        // show failure are also forwarded to adListener, while start, end and click are only
        // logged.
        IronSource.setRewardedVideoListener(object : RewardedVideoListener {
            override fun onRewardedVideoAdOpened() {

                Logger.logError(this, "onRewardedVideoAdOpened")

                adListener?.onOpened()

            }

            override fun onRewardedVideoAdClosed() {

                Logger.logError(this, "onRewardedVideoAdClosed")

                adListener?.onClosed()

            }

            override fun onRewardedVideoAvailabilityChanged(available: Boolean) {

                Logger.logError(this, "onRewardedVideoAvailabilityChanged")

                adListener?.onAvailabilityChanged(available)

            }

            override fun onRewardedVideoAdStarted() {

                Logger.logError(this, "onRewardedVideoAdStarted")

            }

            override fun onRewardedVideoAdEnded() {

                Logger.logError(this, "onRewardedVideoAdEnded")

            }

            override fun onRewardedVideoAdRewarded(placement: Placement?) {

                Logger.logError(this, "onRewardedVideoAdRewarded")

                adListener?.onRewarded()

            }

            override fun onRewardedVideoAdShowFailed(error: IronSourceError?) {

                Logger.logError(this, "onRewardedVideoAdShowFailed")

                adListener?.onShowFailed()

            }

            override fun onRewardedVideoAdClicked(placement: Placement?) {

                Logger.logError(this, "onRewardedVideoAdClicked")

            }

        })
    }

    /**
     * Clears rewardedAd on show, on show failure and on dismissal, because an AdMob full-screen ad
     * is shown once; showRewardedInterstitial then returns false until a later load succeeds.
     */
    private inner class RewardedAdCallback : FullScreenContentCallback() {
        override fun onAdFailedToShowFullScreenContent(error: AdError) {

            Logger.logError(this, "onAdFailedToShowFullScreenContent ${error.message}")

            fullscreenAdListener?.onAdFailed()

            rewardedAd = null

        }
        override fun onAdShowedFullScreenContent() {

            Logger.logError(this, "onAdShowedFullScreenContent")

            fullscreenAdListener?.onAdOpened()

            rewardedAd = null

        }
        override fun onAdImpression() {

            Logger.logError(this, "onAdImpression")

        }
        override fun onAdClicked() {

            Logger.logError(this, "onAdClicked")

        }
        override fun onAdDismissedFullScreenContent() {

            Logger.logError(this, "onAdDismissedFullScreenContent")

            fullscreenAdListener?.onAdClosed()

            rewardedAd = null

        }
    }
}
