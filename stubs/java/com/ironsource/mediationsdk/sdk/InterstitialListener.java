// Stand-in for the IronSource mediation SDK (legacy 7.x API) InterstitialListener, not the real library; written for this project.
package com.ironsource.mediationsdk.sdk;

import androidx.annotation.Nullable;
import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InterstitialListener {

    void onInterstitialAdReady();

    void onInterstitialAdLoadFailed(@Nullable IronSourceError error);

    void onInterstitialAdOpened();

    void onInterstitialAdClosed();

    void onInterstitialAdShowSucceeded();

    void onInterstitialAdShowFailed(@Nullable IronSourceError error);

    void onInterstitialAdClicked();
}
