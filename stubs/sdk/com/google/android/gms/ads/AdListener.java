// Stand-in for the Google Mobile Ads SDK (not rebuilt here): called members only; ads never fill.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
