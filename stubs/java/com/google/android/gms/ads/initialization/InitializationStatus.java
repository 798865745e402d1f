// Stand-in for Google Mobile Ads (AdMob) InitializationStatus, not the real library; written for this project.
// No member: the project's code never reads the status.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
