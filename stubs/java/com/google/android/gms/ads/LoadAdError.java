// Stand-in for Google Mobile Ads (AdMob) LoadAdError, not the real library; written for this project.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
