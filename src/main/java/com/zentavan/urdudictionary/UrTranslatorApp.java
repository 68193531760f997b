/*
 * Sets up app-wide state when the process starts. onCreate builds the shared DictionaryDatabase
 * helper, starts the push-notification, analytics and ad SDKs, and fills static configuration
 * fields of RetrofitClient and AdIds from values returned by native methods. The static
 * initializer loads native-lib when the class is first used, which happens before onCreate, so
 * those native methods can be called there.
 */
package com.zentavan.urdudictionary;

import android.app.Application;
import android.content.res.Resources;

import com.appnext.base.Appnext;
import com.facebook.ads.AdSettings;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.zentavan.urdudictionary.customads.AdPrefs;
import com.zentavan.urdudictionary.customads.RetrofitClient;
import com.zentavan.urdudictionary.database.DictionaryDatabase;
import com.zentavan.urdudictionary.utils.AdIds;
import com.zentavan.urdudictionary.utils.AdManager;
import com.zentavan.urdudictionary.utils.AppOpenManager;
import com.onesignal.OneSignal;

public class UrTranslatorApp extends Application {
    DictionaryDatabase dictionaryDb;
    /**
     * Static copy of the application Resources, assigned in onCreate; it stays null until then.
     */
    public static Resources appResources;

    public DictionaryDatabase getDictionaryDb() {
        return dictionaryDb;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        dictionaryDb = new DictionaryDatabase(UrTranslatorApp.this);


        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        appResources = getResources();


        FacebookSdk.sdkInitialize(this.getApplicationContext());
        AppEventsLogger.activateApp(this);

        new AppOpenManager(this);

        AdSettings.setDebugBuild(AdManager.debugBuild);
        AdSettings.addTestDevice("6A979CA6BB5D14A7AC5DDBD2D9318907");
        // Ads Init
        AdPrefs.init(this);
        // These static fields are only filled here, after AdPrefs.init, so any code that reads
        // RetrofitClient.baseUrl, secondaryBaseUrl or AdIds.yandexApiKey before onCreate runs sees
        // their earlier values.
        RetrofitClient.baseUrl=getADSBASEURLNEW();
        RetrofitClient.secondaryBaseUrl=getGoogleTranslate();
        AdIds.yandexApiKey=getYandexAPIKEY1();
        Appnext.init(this);

    }

    public native String getADSBASEURLNEW();

    public native String getGoogleTranslate();

    public native String getYandexAPIKEY1();

    // Used to load the 'native-lib' library on application startup.
    static {
        System.loadLibrary("native-lib");
    }
}
