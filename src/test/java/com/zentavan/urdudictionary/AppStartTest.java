/*
 * Checks what the app sets at start and how the splash leads to the main screen: online it asks
 * for interstitial and native ads in turn and moves on as each one fails, offline it goes straight
 * to main, and with AdMob off its skip button appears after 15 s. Before each test the ads client
 * is pointed at a local port, and the value it had before is kept for the first test. After each
 * test the held native ad is cleared.
 */
package com.zentavan.urdudictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zentavan.urdudictionary.customads.AdPrefs;
import com.zentavan.urdudictionary.customads.RetrofitClient;
import com.zentavan.urdudictionary.ui.FullScreenHolderActivity;
import com.zentavan.urdudictionary.ui.UrMainActivity;
import com.zentavan.urdudictionary.ui.UrSplashActivity;
import com.zentavan.urdudictionary.utils.AdIds;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The app's start, and the splash to the main screen. */
public class AppStartTest extends AppScreens {
    private String startBaseUrl;

    @Before
    public void noAdsServer() {
        // This is read before the change, so it holds the value the app start left, which
        // startReadsTheNativeLibSettings compares with the environment.
        startBaseUrl = RetrofitClient.baseUrl;
        RetrofitClient.baseUrl = "http://127.0.0.1:9/";
    }

    @Test
    public void startReadsTheNativeLibSettings() {
        assertNotNull(app().getDictionaryDb());
        assertFalse(startBaseUrl.isEmpty());
        // The expected values come from environment variables, so these pass only when the test
        // run's environment has the same values the app start read.
        assertEquals(System.getenv("URDU_ADS_BASE_URL"), startBaseUrl);
        assertEquals(System.getenv("URDU_TRANSLATE_BASE_URL"), RetrofitClient.secondaryBaseUrl);
        assertEquals(System.getenv("URDU_TRANSLATE_KEY"), AdIds.yandexApiKey);
    }

    @Test
    public void onlineTheWaterfallFallsThroughEveryStepToMain() {
        UrSplashActivity splash = open(UrSplashActivity.class);
        // One idle also runs callbacks posted while it runs, so each posted no-fill leads to the
        // next request, and all three requests and the move to main happen before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        String requests = String.join("\n", adRequests());
        assertTrue(requests, requests.contains("admob interstitial request ca-app-pub-3940256099942544/1033173712"));
        assertTrue(requests, requests.contains("facebook interstitial request " + AdIds.fbInterstitialId));
        assertTrue(requests, requests.contains("facebook native request " + AdIds.fbNativeId));
        assertTrue(splash.isFinishing());
        started(splash, UrMainActivity.class);
    }

    @Test
    public void offlineMainOpensAtOnce() {
        goOffline();

        UrSplashActivity splash = open(UrSplashActivity.class);

        // Offline the splash finishes inside open, with no looper idle, so main starts before any
        // ad is asked for.
        assertTrue(splash.isFinishing());
        started(splash, UrMainActivity.class);
        assertFalse(String.join("\n", adRequests()).contains("interstitial"));
    }

    @Test
    public void skipShowsAfter15SecondsAndOpensMainThenTheHeldAd() {
        // AdMob off: the waterfall asks for nothing and waits.
        AdPrefs.putStringPref(AdPrefs.sponsorValue, "{\"status\":\"1\",\"data\":{\"ganAds\":false}}");
        AdPrefs.putStringPref(AdPrefs.admobInterstitialId, "unit");
        // A held native ad makes the skip open FullScreenHolderActivity before main, and the two
        // starts are checked below in that order.
        FullScreenHolderActivity.admobNativeAd = new UnifiedNativeAd() {
            @Override
            public String getHeadline() {
                return "held";
            }
        };
        UrSplashActivity splash = open(UrSplashActivity.class);
        View skip = splash.findViewById(R.id.btnSkip);

        // idleFor advances the looper clock. At 14 s the skip is still hidden and the splash still
        // open; one more second reaches 15 s and shows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertEquals(View.GONE, skip.getVisibility());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, skip.getVisibility());

        skip.performClick();
        started(splash, FullScreenHolderActivity.class);
        started(splash, UrMainActivity.class);
    }

    @After
    public void dropHeldAd() {
        // admobNativeAd is static, so without this the held ad would carry over into later tests.
        FullScreenHolderActivity.admobNativeAd = null;
    }
}
