/*
 * Robolectric tests for the ad code, built on AppScreens' open and adRequests helpers. They check
 * three things: that the splash and later screens ask for the unit ids AdPrefs holds, that the
 * ads-free pref blocks every request, and that FullScreenHolderActivity shows and then clears its
 * held native ad.
 */
package com.zentavan.urdudictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zentavan.urdudictionary.customads.AdPrefs;
import com.zentavan.urdudictionary.customads.RetrofitClient;
import com.zentavan.urdudictionary.ui.FullScreenHolderActivity;
import com.zentavan.urdudictionary.ui.UrMainActivity;
import com.zentavan.urdudictionary.ui.UrSplashActivity;
import com.zentavan.urdudictionary.utils.AdManager;

import java.util.List;

import org.junit.Test;

/** The ad managers. */
public class AdManagerTest extends AppScreens {
    /**
     * Counts recorded requests of one kind by prefix. For example, "app open" matches "admob app
     * open request <id>: no fill".
     */
    private static long count(List<String> requests, String kind) {
        return requests.stream().filter(r -> r.startsWith("admob " + kind + " request ")).count();
    }

    @Test
    public void splashAndAppOpenAskForTheIdsAdPrefsHolds() {
        // The splash's ads-server calls go to this local address; the ids are then checked against
        // whatever AdPrefs holds.
        RetrofitClient.baseUrl = "http://127.0.0.1:9/";
        UrSplashActivity splash = open(UrSplashActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> requests = adRequests();
        assertTrue(requests.contains("admob banner request " + AdPrefs.getStringPref(AdPrefs.admobBannerId) + ": no fill"));
        assertTrue(requests.contains("admob rewarded request " + AdPrefs.getStringPref(AdPrefs.admobRewardedId) + ": no fill"));
        assertTrue(requests.contains("admob native request " + AdPrefs.getStringPref(AdPrefs.admobNativeBanner) + ": no fill"));
        assertTrue(requests.contains("admob native request " + AdPrefs.getStringPref(AdPrefs.admobNativeInter) + ": no fill"));
        assertTrue(requests.contains("admob app open request " + AdPrefs.getStringPref(AdPrefs.admobAppOpen) + ": no fill"));
        // AppOpenManager leaves the splash alone and asks when another screen starts.
        assertEquals(1, count(requests, "app open"));
        open(UrMainActivity.class);
        // Opening the main screen with no ad held makes AppOpenManager fetch once more.
        assertEquals(2, count(adRequests(), "app open"));
    }

    @Test
    public void adsFreeAsksForNothing() {
        UrMainActivity main = open(UrMainActivity.class);
        // Set after the main screen opens, so only the calls below are governed by the flag.
        AdPrefs.putBooleanPref(AdPrefs.isAdsFree, true);
        // The count taken before the calls is the baseline; any request from the calls would raise
        // it.
        int before = adRequests().size();

        AdManager adManager = new AdManager(main);
        adManager.initAds();
        adManager.loadBannerAds();
        adManager.loadRewardedAds();
        adManager.loadNativeBannerAds();
        adManager.loadNativeInterAds();
        adManager.loadAppOpenAd();

        assertEquals(before, adRequests().size());
    }

    @Test
    public void holderShowsTheHeldAdAndCloseClearsIt() {
        // Only getHeadline is overridden, which is all the holder reads.
        FullScreenHolderActivity.admobNativeAd = new UnifiedNativeAd() {
            @Override
            public String getHeadline() {
                return "Learn Urdu";
            }
        };
        FullScreenHolderActivity holder = open(FullScreenHolderActivity.class);
        assertEquals("Learn Urdu", ((TextView) holder.findViewById(R.id.ad_headline)).getText().toString());

        holder.findViewById(R.id.close_img).performClick();
        assertTrue(holder.isFinishing());
        assertNull(FullScreenHolderActivity.admobNativeAd);
        // With both slots cleared, a new holder finishes during onCreate.
        assertTrue(open(FullScreenHolderActivity.class).isFinishing());
    }
}
