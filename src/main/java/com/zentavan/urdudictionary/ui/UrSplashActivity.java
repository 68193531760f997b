/*
 * Shows a splash screen while it tries a chain of full-screen ads, then moves on to
 * UrMainActivity. The chain runs AdMob interstitial, AdMob native, Facebook interstitial, then
 * Facebook native; each load failure starts the next step. When Facebook native also fails, an
 * IronSource interstitial loaded in parallel is shown if it is ready. The first ad that loads
 * calls goToMain and then shows itself, and native ads reach FullScreenHolderActivity through its
 * static fields. The leaving flag, onPause's listener clean-up and a skip button shown after 15
 * seconds decide what happens when the user does not wait.
 */
package com.zentavan.urdudictionary.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.zentavan.urdudictionary.R;
import com.zentavan.urdudictionary.customads.adscall.CustomAdsClass;
import com.zentavan.urdudictionary.customads.AdPrefs;
import com.zentavan.urdudictionary.customads.AnalyticsHelper;
import com.zentavan.urdudictionary.utils.AdIds;
import com.zentavan.urdudictionary.utils.AdManager;
import com.zentavan.urdudictionary.utils.NetworkUtil;
import com.zentavan.urdudictionary.utils.PrefKeys;
import com.zentavan.urdudictionary.utils.PrefsManager;

import java.util.Map;

public class UrSplashActivity extends AppCompatActivity {


    /**
     * Set to true in onUserLeaveHint and never reset; every load-success callback checks it, so an
     * ad arriving after the user has left neither navigates nor shows.
     */
    boolean leaving = false;

    /**
     * Registers the listener before calling loadInterstitial, so the ready and failure callbacks
     * of this load are reported. The loaded ad is only shown later, from the Facebook native error
     * path, after checking IronSource.isInterstitialReady.
     */
    private void startIronSource(String appKey, String userId) {
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        IronSource.setUserId(userId);

        IronSource.init(UrSplashActivity.this, appKey);
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                // Invoked when the interstitial ad was loaded successfully.
                AnalyticsHelper.logWarning("SPLASH", "IRONSOURCE Splash onInterstitialAdReady");
                AnalyticsHelper.logClick(UrSplashActivity.this, "onInterstitialAdReady");
            }

            @Override
            public void onInterstitialAdOpened() {
                // Invoked when the Interstitial Ad Unit has opened

                AnalyticsHelper.logWarning("SPLASH", "Splash onInterstitialAdOpened");

            }

            @Override
            public void onInterstitialAdClosed() {
                // Invoked when the interstitial ad closed.
                AnalyticsHelper.logWarning("SPLASH", "Splash onInterstitialAdClosed");
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
                // Invoked when the interstitial ad was shown successfully.
                AnalyticsHelper.logWarning("SPLASH", "onInterstitialAdShowSucceeded");

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

                AnalyticsHelper.logWarning("SPLASH", "IRONSRC onInterstitialAdShowFailed" + ironSourceError.getErrorMessage());
                AnalyticsHelper.logClick(UrSplashActivity.this, "Ads is Failed" + ironSourceError.getErrorMessage());


            }

            @Override
            public void onInterstitialAdClicked() {
                // Invoked when end user clicked on the interstitial ad.
                AnalyticsHelper.logWarning("SPLASH", "onInterstitialAdClicked");

            }

            // Load failure is not handled here: the IronSource ad is only a last resort, and its
            // readiness is checked at the end of the chain.
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                // Invoked when the interstitial ad failed to load.
                // ironSourceError - An object which represents the reason of loading failure.


            }
        });
        IronSource.loadInterstitial();
    }


    /**
     * Ad objects and the native builder are kept as fields so goToMain and onPause can reach them
     * to detach their listeners.
     */
    com.google.android.gms.ads.InterstitialAd admobInterstitial;
    Button skipButton;
    InterstitialAd fbInterstitial;
    NativeAd fbNativeAd;
    AdLoader.Builder admobNativeBuilder;
    PrefsManager prefs;
    AdManager adManager;

    /**
     * Third step of the chain, reached only when the AdMob native request fails. In test mode it
     * uses the fixed placement from AdIds; otherwise it uses the id stored in AdPrefs.
     */
    private InterstitialAd loadFbInterstitial() {

        AnalyticsHelper.logWarning("SPLASHN", "loadFbInterstitialAdsSD");
        if (AdManager.isTestMode) {
            fbInterstitial = new InterstitialAd(UrSplashActivity.this, AdIds.fbInterstitialId);

        } else {
            fbInterstitial = new InterstitialAd(UrSplashActivity.this, AdPrefs.getStringPref(AdPrefs.fbId));

        }
        AdSettings.addTestDevice("28e0d6f8-9ae8-4de5-b5a0-b14325aeb95b");

        // The listener decides what comes next. An error moves on to loadFbNative, and a
        // successful load opens the main screen and then shows this interstitial.
        fbInterstitial.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                AnalyticsHelper.logWarning("SPLASHN", "loadfb interstitial loaded::Dismissed" + ad.getPlacementId());
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                AnalyticsHelper.logWarning("SPLASHN", "loadfb onError " + ad.getPlacementId() + " ::: code" + adError.getErrorMessage());
                Log.e("AIO SPLASHN", "FB INTERSTITIAL ::" + adError.getErrorMessage() + " :: code ::" + adError.getErrorCode());

                // Fourth step: a Facebook native ad, shown full screen through
                // FullScreenHolderActivity.
                loadFbNative();
            }

            @Override
            public void onAdLoaded(Ad ad) {

                if (!leaving) {

                    // Starting UrMainActivity before show() places the ad above the main screen,
                    // so closing the ad leaves the user there and not on the splash.
                    goToMain();

                    if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {

                        fbInterstitial.show();

                        AnalyticsHelper.logWarning("showInterstitial Show", "----- fbads");
                        AnalyticsHelper.logWarning("showInterstitial Show", "----- fbads" + fbInterstitial);


                    }


                }

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        fbInterstitial.loadAd();
        // The return value is not used by its caller in this class; the ad is also kept in
        // fbInterstitial for onPause.
        return fbInterstitial;


    }

    /**
     * Builds the AdMob interstitial with a test ad unit in test mode and the stored id otherwise.
     * The empty listener set here is replaced by the one in loadAdmobInterstitial.
     */
    private com.google.android.gms.ads.InterstitialAd createAdmobInterstitial() {
        com.google.android.gms.ads.InterstitialAd interstitial = new com.google.android.gms.ads.InterstitialAd(this);
        interstitial.setAdUnitId(AdManager.isTestMode ? "ca-app-pub-3940256099942544/8691691433" : AdPrefs.getStringPref(AdPrefs.admobInterstitialId));
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {


            }

            @Override
            public void onAdFailedToLoad(int errorCode) {


            }

            @Override
            public void onAdClosed() {


            }
        });
        return interstitial;
    }

    /**
     * Reads the advertising id on a background thread through AsyncTask, then starts IronSource on
     * the UI thread in onPostExecute with that id as the user id.
     */
    private void loadUserAndInitAds() {
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                return IronSource.getAdvertiserId(UrSplashActivity.this);
            }

            @Override
            protected void onPostExecute(String advertiserId) {
                String userId = advertiserId;
                // An empty or null advertising id falls back to the literal "userId", so
                // IronSource always gets a non-empty user id.
                if (TextUtils.isEmpty(userId)) {
                    userId = "userId";
                }
                AnalyticsHelper.logWarning("SPLASH", "ads" + userId);

                // Any exception from the IronSource setup is printed and ignored; the splash keeps
                // running on the other networks.
                try {
                    startIronSource("YOUR_IRONSOURCE_APP_KEY", userId);
                    IronSource.setUserId(userId);
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        }.execute();
    }


    /**
     * First step of the chain, called from onCreate. A stored interstitial id of "0" skips
     * straight to loadAdmobNative.
     */
    public void loadAdmobInterstitial() {

        if (AdPrefs.getStringPref(AdPrefs.admobInterstitialId).equalsIgnoreCase("0")) {
            loadAdmobNative();
        } else {
            // The listed test devices receive test ads from this request.
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("93144887D9769B37FFBD5CF9ED6621BD").addTestDevice("BB8BAA4B4033A96BB45A0F6DC7CDD8FA").build();
            admobInterstitial = createAdmobInterstitial();
            AnalyticsHelper.logWarning("SPLASHN", "... ADMOB init is loaded?::: " + admobInterstitial.isLoaded());
            // Replaces the listener from createAdmobInterstitial. A load failure moves on to AdMob
            // native, and a load opens the main screen and then shows the ad over it.
            admobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    AnalyticsHelper.logWarning("SPLASHN", "ADMOB ON ERROR ::: " + errorCode);
                    loadAdmobNative();
                }


                @Override
                public void onAdLoaded() {


                    if (!leaving) {

                        goToMain();
                        if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                            admobInterstitial.show();
                            AnalyticsHelper.logWarning("showInterstitial Show", "----- admob");
                            AnalyticsHelper.logWarning("showInterstitial Show", "----- admob" + admobInterstitial);
                        }

                    }

                }
            });
            // The request is only sent when the admobStatus preference is true. Otherwise no
            // callback fires, and the user leaves through the skip button.
            if (AdPrefs.getBooleanPref(AdPrefs.admobStatus)) {
                admobInterstitial.loadAd(adRequest);
            }

        }


    }


    /**
     * Second step of the chain. A loaded ad is stored in FullScreenHolderActivity.admobNativeAd,
     * and that activity is started after UrMainActivity so it appears on top.
     */
    public void loadAdmobNative() {
        Log.e("SPLASHN ::: ", "Admob native inter -- " + AdPrefs.getStringPref(AdPrefs.admobNativeInter));

        Log.e("SPLASHN Admob nativeIN", AdPrefs.getStringPref(AdPrefs.admobNativeInter));

        if (AdManager.isTestMode) {
            admobNativeBuilder = new AdLoader.Builder(this, "ca-app-pub-3940256099942544/2247696110");
        } else {
            admobNativeBuilder = new AdLoader.Builder(this, AdPrefs.getStringPref(AdPrefs.admobNativeInter));
        }

        AdLoader adLoader = admobNativeBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Show the ad.
                AnalyticsHelper.logWarning("splash", "FullScreenHolderActivity.gadnativeads show done");
                if (!leaving) {

                    // The static field must be set before FullScreenHolderActivity is started,
                    // since that is how the ad reaches it.
                    FullScreenHolderActivity.admobNativeAd = unifiedNativeAd;
                    goToMain();
                    if (FullScreenHolderActivity.admobNativeAd != null) {

                        Intent nativeAdIntent = new Intent(UrSplashActivity.this, FullScreenHolderActivity.class);
                        startActivity(nativeAdIntent);

                    }

                }
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Fall back to the Facebook interstitial.
                loadFbInterstitial();
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder()
                // Methods in the NativeAdOptions.Builder class can be
                // used here to specify individual options settings.
                .build()).build();
        // No request is made while an earlier native ad is still held in the static field, so no
        // further callback fires in that case.
        if (FullScreenHolderActivity.admobNativeAd == null) {

            adLoader.loadAd(new AdRequest.Builder().build());
        }


    }


    /**
     * Last ad step. Its load runs only when the fbStatus preference is true and no Facebook native
     * ad is already held by FullScreenHolderActivity.
     */
    public void loadFbNative() {
        Log.e("SPLASHN ::: ", "FB native inter -- " + AdPrefs.getStringPref(AdPrefs.fbNativeInter));

        if (AdManager.isTestMode) {
            fbNativeAd = new NativeAd(UrSplashActivity.this, AdIds.fbNativeId);
        } else {
            fbNativeAd = new NativeAd(UrSplashActivity.this, AdPrefs.getStringPref(AdPrefs.fbNativeInter));
        }

        AdSettings.addTestDevice("df637941-225e-4a94-bbb1-48b474542c25");
        AdSettings.addTestDevice("d77d08a8-383d-4c95-896a-8a6fb1b6e969");
        fbNativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // End of the chain: the main screen always opens, and the IronSource interstitial
                // is shown over it only if it has finished loading by then.
                goToMain();
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial();
                    AnalyticsHelper.logWarning("splash", "loadOnlyFBNativeSplashAdsforFullscreen  IronSource.showInterstitial ? " + IronSource.isInterstitialReady());

                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                AnalyticsHelper.logEvent("FbNativeAds", "loadOnlyFBNativeAdsforFullscreen Native ad is loaded and ready to be displayed!");
                // The identity check ignores callbacks for any NativeAd other than the one this
                // method created.
                if (fbNativeAd != null && fbNativeAd == ad) {
                    if (!leaving) {
                        FullScreenHolderActivity.fbNativeAd = fbNativeAd;
                        goToMain();

                        if (FullScreenHolderActivity.fbNativeAd != null) {

                            Intent nativeAdIntent = new Intent(UrSplashActivity.this, FullScreenHolderActivity.class);
                            startActivity(nativeAdIntent);
                            AnalyticsHelper.logWarning("SPLASHN", "FB SHOW :: ");

                        }

                    }
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                AnalyticsHelper.logEvent("FbNativeAds", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                AnalyticsHelper.logEvent("FbNativeAds", "loadOnlyFBNativeAdsforFullscreen Native ad impression LogMged!");
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                AnalyticsHelper.logWarning("FbNativeAds", "Native ad finished downloading all assets.");
            }
        });

        if (AdPrefs.getBooleanPref(AdPrefs.fbStatus)) {
            if (FullScreenHolderActivity.fbNativeAd == null) {
                fbNativeAd.loadAd();
            }
        }


    }


    /**
     * Opens UrMainActivity and finishes the splash. When an AdMob interstitial exists, its
     * listener is detached first and finishAffinity also closes the other activities in this task,
     * so later AdMob callbacks cannot navigate again.
     */
    public void goToMain() {
        AnalyticsHelper.logWarning("SPLASH", "SPLASH startSimpleActivity");
        if (admobInterstitial != null) {
            admobInterstitial.setAdListener(null);
            finishAffinity();
        }

        Intent intent = new Intent(UrSplashActivity.this, UrMainActivity.class);
        startActivity(intent);
        finish();


    }

    /**
     * Order matters here. The ad chain and IronSource start only when a network is available, and
     * the skip button is hidden before the delayed task makes it visible.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs each mediation adapter's name, description and latency once the Google
                // Mobile Ads SDK finishes initialising.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
            }
        });


        prefs = new PrefsManager(this);

        adManager = new AdManager(this);

        skipButton = findViewById(R.id.btnSkip);

        CustomAdsClass.setAdsPreferences();
        CustomAdsClass.loadAdsSettings(this);

        // Turns the ad-free flag off on every launch before any ad code reads it.
        AdPrefs.putBooleanPref(AdPrefs.isAdsFree, false);

        boolean condtion = (TextUtils.isEmpty(prefs.getPref(PrefKeys.conditionKey)) && Boolean.parseBoolean(prefs.getPref(PrefKeys.conditionKey)));

        AnalyticsHelper.logWarning("conditioncheck", "" + condtion);


        // Without a network the ad chain is skipped and the main screen opens at once.
        if (NetworkUtil.isNetworkAvailable(this)) {
            try {


                // After 15000 ms the skip button becomes visible, so the user can leave the splash
                // when no ad has led onward.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        skipButton.setVisibility(View.VISIBLE);


                    }


                }, 15000);


                loadAdmobInterstitial();
                loadUserAndInitAds();

            } catch (Exception e) {
                // Any exception while scheduling or starting the loads falls back to the main
                // screen.
                Intent intent = new Intent(this, UrMainActivity.class);
                startActivity(intent);
                finish();

                e.printStackTrace();
            }
        } else {

            Intent intent = new Intent(this, UrMainActivity.class);
            startActivity(intent);
            finish();


        }


        // finish() does not end onCreate, so these AdManager loads run in every branch above,
        // including the offline one.
        adManager.initAds();
        adManager.loadBannerAds();
        adManager.loadRewardedAds();
        adManager.loadNativeBannerAds();
        adManager.loadNativeInterAds();
        adManager.loadAppOpenAd();

        // Runs right away, before the 15-second task, so the button stays hidden until that task
        // shows it.
        skipButton.setVisibility(View.GONE);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping finishes the splash and notifies AdManager through onSkipSplash.
                startActivity(new Intent(UrSplashActivity.this, UrMainActivity.class));
                finish();
                adManager.onSkipSplash();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs whenever the splash loses the foreground, including right after goToMain starts
     * UrMainActivity. It clears IronSource's listener and detaches the AdMob and Facebook
     * listeners that exist, calling finishAffinity for each one found.
     */
    @Override
    protected void onPause() {
        IronSource.onPause(this);
        IronSource.setInterstitialListener(null);

        if (admobInterstitial != null) {
            admobInterstitial.setAdListener(null);
            finishAffinity();
        }
        if (fbInterstitial != null) {
            fbInterstitial.buildLoadAdConfig().withAdListener(null);
            finishAffinity();


        }
        if (admobNativeBuilder != null) {
            AnalyticsHelper.logWarning("admobbuilder", "inside method pause :: " + admobNativeBuilder);
            admobNativeBuilder.forUnifiedNativeAd(null);
            admobNativeBuilder.withAdListener(null);
            // Clearing the builder field means a later onPause will not run this branch again.
            admobNativeBuilder = null;
            finishAffinity();
            AnalyticsHelper.logWarning("admobbuilder", "finishAffinity");

        }
        if (fbNativeAd != null) {
            fbNativeAd.buildLoadAdConfig().withAdListener(null);
            fbNativeAd = null;
            finishAffinity();


        }
        super.onPause();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onStop() {

        super.onStop();
    }

    /**
     * Called when the user leaves by their own action, for example with the Home button. It sets
     * leaving, so the pending ad callbacks stop navigating.
     */
    @Override
    protected void onUserLeaveHint() {
        AnalyticsHelper.logWarning("splash", "userLeavehint :: " + leaving);
        leaving = true;
        super.onUserLeaveHint();
    }

}
