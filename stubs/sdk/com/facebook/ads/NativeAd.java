// Stand-in for the Facebook Audience Network SDK (not rebuilt here): called members only; ads never fill.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener adListener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    /** Null until an ad has loaded, which never happens here. */
    public String getAdHeadline() {
        return null;
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    /**
     * Makes no request, unlike the SDK; only a listener already set by withAdListener gets the
     * error.
     */
    public void loadAd() {
        AdError.noFill("native", placementId, new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(NativeAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public class LoadConfig {
        public LoadConfig withAdListener(NativeAdListener listener) {
            adListener = listener;
            return this;
        }
    }
}
