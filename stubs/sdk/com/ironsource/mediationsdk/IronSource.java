// Stand-in for the IronSource mediation SDK (not rebuilt here): called members only; ads never fill.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    private static InterstitialListener interstitialListener;

    public static void setUserId(String userId) {
    }

    /**
     * Ignores the app key, where the SDK starts mediation; loadInterstitial here needs no init
     * before it.
     */
    public static void init(Activity activity, String appKey) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    /** Reports "no fill" to the listener on the main looper. */
    public static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(509, "No fill"));
                }
            }
        });
    }

    /** None here. */
    public static String getAdvertiserId(Context context) {
        return "";
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static void showInterstitial() {
    }

    public static void onPause(Activity activity) {
    }
}
