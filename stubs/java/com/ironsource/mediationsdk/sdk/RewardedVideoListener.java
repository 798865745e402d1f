// Stand-in for the IronSource mediation SDK (legacy 7.x API) RewardedVideoListener, not the real library; written for this project.
package com.ironsource.mediationsdk.sdk;

import androidx.annotation.Nullable;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

public interface RewardedVideoListener {

    void onRewardedVideoAdOpened();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAvailabilityChanged(boolean available);

    void onRewardedVideoAdStarted();

    void onRewardedVideoAdEnded();

    void onRewardedVideoAdRewarded(@Nullable Placement placement);

    void onRewardedVideoAdShowFailed(@Nullable IronSourceError error);

    void onRewardedVideoAdClicked(@Nullable Placement placement);
}
