// Stand-in for Google Mobile Ads (AdMob) AdRequest, not the real library; written for this project.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
