/*
 * Lifecycle listener, registered by its constructor, that shows a held app-open ad when a
 * non-splash activity starts and then drops it. When none is held, that start triggers a fetch
 * instead, so the ad appears on a later start. AdManager can preload one through the static
 * instance and the fetchAd method.
 */
package com.zentavan.urdudictionary.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zentavan.urdudictionary.customads.AdPrefs;
import com.zentavan.urdudictionary.customads.AnalyticsHelper;
import com.zentavan.urdudictionary.ui.UrSplashActivity;

/**
 * Shows an AdMob app-open ad when an activity other than the splash starts; with none loaded, it
 * asks for one with the "admob_app_open" unit id from AdPrefs. AdManager preloads one from the
 * splash.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * The one that the Application made.
     */
    static AppOpenManager instance;
    /**
     * Used for the load call, so a fetch does not hold on to any one activity.
     */
    private final Application application;
    /**
     * At most one ad is held. A second load that finishes replaces the first.
     */
    private AppOpenAd appOpenAd;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        // Set last, so it points at the newest manager if more than one is built.
        instance = this;
    }

    void fetchAd(String adUnitId) {
        AppOpenAd.load(application, adUnitId, new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(int errorCode) {
                        AnalyticsHelper.logWarning("APPOPEN", "failed " + errorCode);
                    }
                });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Starts of the splash neither show nor fetch, which leaves the splash's own preload as
        // the only request made there.
        if (activity instanceof UrSplashActivity) {
            return;
        }
        if (appOpenAd != null) {
            appOpenAd.show(activity);
            // Cleared after one show, so every ad is shown once and the next start fetches again.
            appOpenAd = null;
        } else {
            // Always reads the stored pref, even when AdManager is in test mode.
            fetchAd(AdPrefs.getStringPref(AdPrefs.admobAppOpen));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
