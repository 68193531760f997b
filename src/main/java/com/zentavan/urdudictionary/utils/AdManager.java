/*
 * Asks AdMob for each ad kind the splash uses, one request per call, and logs failures to
 * AnalyticsHelper. Every request passes the same gate: not ads-free, and the AdMob status pref on.
 * Ids come from AdPrefs, or from string resources when isTestMode is set. Loaded native ads are
 * kept for later: the banner in a field, and the interstitial in FullScreenHolderActivity's static
 * slot, which onSkipSplash checks. The app-open ad goes to AppOpenManager.
 */
package com.zentavan.urdudictionary.utils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.zentavan.urdudictionary.R;
import com.zentavan.urdudictionary.customads.AdPrefs;
import com.zentavan.urdudictionary.customads.AnalyticsHelper;
import com.zentavan.urdudictionary.ui.FullScreenHolderActivity;

/**
 * Loads the splash's AdMob ads besides the waterfall, one of each kind, with the unit ids that
 * AdPrefs holds (the public test ids of the ADMOB_* strings in test mode). Nothing is asked for
 * while the app is ads-free or the AdMob status pref is off.
 */
public class AdManager {
    /**
     * Static switches that apply to every AdManager instance at once.
     */
    public static boolean debugBuild = false;
    public static boolean isTestMode = false;

    Activity activity;
    AdView bannerAdView;
    UnifiedNativeAd nativeBannerAd;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Both prefs are read on each call, so flipping either one affects the next load without a
     * restart.
     */
    private boolean adsAllowed() {
        return !AdPrefs.getBooleanPref(AdPrefs.isAdsFree) && AdPrefs.getBooleanPref(AdPrefs.admobStatus);
    }

    /**
     * Test mode reads the resource string; otherwise it reads the AdPrefs value stored under that
     * key.
     */
    private String adUnitId(String pref, int testId) {
        return isTestMode ? activity.getString(testId) : AdPrefs.getStringPref(pref);
    }

    /**
     * kind only labels the log line, as in "banner failed 3".
     */
    private AdListener failureLogger(String kind) {
        return new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                AnalyticsHelper.logWarning("ADMANAGER", kind + " failed " + errorCode);
            }
        };
    }

    /**
     * Initialisation is skipped under the same gate, and the loads below do not wait for it to
     * finish.
     */
    public void initAds() {
        if (adsAllowed()) {
            MobileAds.initialize(activity, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    AnalyticsHelper.logWarning("ADMANAGER", "initialised");
                }
            });
        }
    }

    public void loadBannerAds() {
        if (adsAllowed()) {
            // A new AdView replaces the field on each call.
            bannerAdView = new AdView(activity);
            bannerAdView.setAdSize(AdSize.BANNER);
            bannerAdView.setAdUnitId(adUnitId(AdPrefs.admobBannerId, R.string.ADMOB_BANNER));
            bannerAdView.setAdListener(failureLogger("banner"));
            bannerAdView.loadAd(new AdRequest.Builder().build());
        }
    }

    public void loadRewardedAds() {
        if (adsAllowed()) {
            new RewardedAd(activity, adUnitId(AdPrefs.admobRewardedId, R.string.ADMOB_RECTANGLE_BANNER_ADS))
                    .loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                        @Override
                        public void onRewardedAdFailedToLoad(int errorCode) {
                            AnalyticsHelper.logWarning("ADMANAGER", "rewarded failed " + errorCode);
                        }
                    });
        }
    }

    /**
     * Each call builds a fresh AdLoader, so two calls make two separate requests.
     */
    private void loadNativeAd(String adUnitId, String kind, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        new AdLoader.Builder(activity, adUnitId).forUnifiedNativeAd(listener).withAdListener(failureLogger(kind))
                .build().loadAd(new AdRequest.Builder().build());
    }

    public void loadNativeBannerAds() {
        if (adsAllowed()) {
            loadNativeAd(adUnitId(AdPrefs.admobNativeBanner, R.string.ADMOB_NATIVE), "native banner",
                    new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            // Replaces any earlier native banner ad.
                            nativeBannerAd = unifiedNativeAd;
                        }
                    });
        }
    }

    /**
     * A loaded ad is held for FullScreenHolderActivity, which onSkipSplash opens.
     */
    public void loadNativeInterAds() {
        if (adsAllowed()) {
            loadNativeAd(adUnitId(AdPrefs.admobNativeInter, R.string.ADMOB_NATIVE_INTER), "native inter",
                    new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            // The same static field that FullScreenHolderActivity reads and that
                            // its close button clears.
                            FullScreenHolderActivity.admobNativeAd = unifiedNativeAd;
                        }
                    });
        }
    }

    /**
     * Preloads the ad that AppOpenManager shows when the next screen starts.
     */
    public void loadAppOpenAd() {
        if (adsAllowed()) {
            // Needs AppOpenManager's constructor to have run first, because instance is only set
            // there.
            AppOpenManager.instance.fetchAd(adUnitId(AdPrefs.admobAppOpen, R.string.ADMOB_APP_OPEN));
        }
    }

    /**
     * The skip button left the splash: show a native ad that arrived meanwhile.
     */
    public void onSkipSplash() {
        // Either network's ad is enough; the holder picks which one to show.
        if (FullScreenHolderActivity.admobNativeAd != null || FullScreenHolderActivity.fbNativeAd != null) {
            activity.startActivity(new Intent(activity, FullScreenHolderActivity.class));
        }
    }
}
