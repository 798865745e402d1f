// Stand-in for Google Mobile Ads (AdMob) RewardItem, not the real library; written for this project.
// No member: the project's code never reads the reward item.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
