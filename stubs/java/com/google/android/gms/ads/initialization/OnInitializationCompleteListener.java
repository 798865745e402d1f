// Stand-in for Google Mobile Ads (AdMob) OnInitializationCompleteListener, not the real library; written for this project.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
