// Stand-in for the Google Mobile Ads SDK (not rebuilt here): called members only; ads never fill.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    /**
     * Shared by the stand-ins (not an SDK member): logs the request under the tag "Ads" and
     * reports "no fill" on the main looper.
     */
    public static void noFill(String kind, String adUnitId, Runnable onFailure) {
        Log.i("Ads", "admob " + kind + " request " + adUnitId + ": no fill");
        new Handler(Looper.getMainLooper()).post(onFailure);
    }

    public static class Builder {
        /**
         * The id is ignored; the SDK would serve test ads to that device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
