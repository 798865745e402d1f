// Stand-in for the IronSource mediation SDK (legacy 7.x API) IronSource, not the real library; written for this project.
// No network, no real ads; every callback runs at once on the caller's thread.
// Rewarded video: available once init() ran (told to the listener when it is set or init runs);
// showRewardedVideo() reports opened, rewarded, closed.
// Interstitial: loadInterstitial() reports ready; showInterstitial() reports opened, closed.
package com.ironsource.mediationsdk;

import android.app.Activity;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {

    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL }

    private static boolean initialized;
    private static boolean interstitialReady;
    private static RewardedVideoListener rewardedVideoListener;
    private static InterstitialListener interstitialListener;

    private IronSource() {
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        initialized = true;
        if (rewardedVideoListener != null) rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
        if (listener != null && initialized) listener.onRewardedVideoAvailabilityChanged(true);
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        return initialized;
    }

    public static void showRewardedVideo() {
        RewardedVideoListener listener = rewardedVideoListener;
        if (listener == null) return;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoAdRewarded(new Placement());
        listener.onRewardedVideoAdClosed();
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void loadInterstitial() {
        interstitialReady = true;
        if (interstitialListener != null) interstitialListener.onInterstitialAdReady();
    }

    public static void showInterstitial() {
        interstitialReady = false;
        InterstitialListener listener = interstitialListener;
        if (listener == null) return;
        listener.onInterstitialAdOpened();
        listener.onInterstitialAdClosed();
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
