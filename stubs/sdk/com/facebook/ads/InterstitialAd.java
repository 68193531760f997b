// Stand-in for the Facebook Audience Network SDK (not rebuilt here): called members only; ads never fill.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    /**
     * Never fetches an ad, unlike the SDK: it logs, then posts NO_FILL to the listener, so
     * isAdLoaded and show stay false.
     */
    public void loadAd() {
        AdError.noFill("interstitial", placementId, new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public class LoadConfig {
        public LoadConfig withAdListener(InterstitialAdListener listener) {
            adListener = listener;
            return this;
        }
    }
}
