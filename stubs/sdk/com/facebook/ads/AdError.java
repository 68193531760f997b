// Stand-in for the Facebook Audience Network SDK (not rebuilt here): called members only; ads never fill.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * Shared by the stand-ins (not an SDK member): logs the request under the tag "Ads" and
     * reports "no fill" on the main looper.
     */
    static void noFill(String kind, String placementId, Runnable onFailure) {
        Log.i("Ads", "facebook " + kind + " request " + placementId + ": no fill");
        new Handler(Looper.getMainLooper()).post(onFailure);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
