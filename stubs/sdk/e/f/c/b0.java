// Stand-in for the IronSource mediation SDK under the names the app calls (not rebuilt here): called members only; ads never fill.
package e.f.c;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import e.f.c.c1.c_2;
import e.f.c.f1.k;

/** The IronSource entry point. */
public class b0 {
    private static k interstitialListener;

    /** Sets the user id. */
    public static void k(String userId) {
    }

    /** Initialises the SDK with the app key. */
    public static void d(Activity activity, String appKey) {
    }

    /** Sets the interstitial listener. */
    public static void j(k listener) {
        interstitialListener = listener;
    }

    /** Loads an interstitial: reports "no fill" to the listener on the main looper. */
    public static void h() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (interstitialListener != null) {
                    interstitialListener.a(new c_2(509, "No fill"));
                }
            }
        });
    }

    /** The advertiser id: none here. */
    public static String c(Context context) {
        return "";
    }

    /** Whether an interstitial is ready. */
    public static boolean f() {
        return false;
    }

    /** Shows the ready interstitial. */
    public static void l() {
    }

    /** Activity paused. */
    public static void i(Activity activity) {
    }
}
