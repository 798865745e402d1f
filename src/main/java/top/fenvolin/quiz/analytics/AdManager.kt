/*
 * Ad operations an activity drives: init first with an activity, forward pause and resume, show
 * rewarded ads, count fullscreen triggers and register the two listeners.
 */
package top.fenvolin.quiz.analytics

import android.app.Activity

interface AdManager {

    fun isRewardedAvailable(): Boolean

    fun showRewardedVideo()

    fun countFullscreenBanner(): Boolean

    fun init(activity: Activity)

    fun onPause(activity: Activity)

    fun onResume(activity: Activity)

    fun showRewardedInterstitial(activity: Activity): Boolean

    fun setAdListener(adListener: AdListener)

    fun setFullscreenAdListener(fullscreenAdListener: FullscreenAdListener)

}
