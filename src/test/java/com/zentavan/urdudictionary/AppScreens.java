/*
 * Gives the app's Robolectric tests shared helpers: JSON builders for the ads server's settings
 * reply, ways to store that reply in AdPrefs and to install sponsor packages, and ways to open
 * screens and check which screen one started. settings wraps the app objects made by app into
 * customAdsAppList. storeSettings puts that text where the splash would, and the tests call it
 * before opening the screen that reads it. waitUntil and adRequests let tests check results that
 * arrive later on the main looper, on another thread or in the log.
 */
package com.zentavan.urdudictionary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.zentavan.urdudictionary.customads.AdPrefs;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** What the app's tests share: the app, its screens, and waiting for the main looper and the network. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppScreens {
    /** Settings as the ads server sends them, with the given sponsor apps. */
    protected static String settings(String apps) {
        // appId 35 is the value the tests later find as app_id in posted click bodies. apps is
        // joined in as raw text, so callers separate several app objects with commas, and an empty
        // string gives an empty list.
        return "{\"status\":\"1\",\"data\":{\"appId\":35,\"appLink\":\"https://apps.example/dictionary\","
                + "\"moreApp\":\"https://apps.example/more\",\"privacyPolicy\":\"https://apps.example/privacy\","
                + "\"ganAds\":true,\"ganInterstitialAds\":\"srv-interstitial\",\"customAdsAppList\":[" + apps + "]}}";
    }

    protected static String app(int id, String name, String type) {
        // Package and link both end in the id, so app(101, ...) gives package com.example.app101
        // and a link ending in /101, which is the pairing installWithoutLauncher and the link
        // checks rely on.
        return "{\"appId\":" + id + ",\"appName\":\"" + name + "\",\"appType\":\"" + type + "\",\"appPackage\":\"com.example.app" + id
                + "\",\"appLink\":\"https://apps.example/" + id + "\",\"appIcon\":\"icon.png\",\"appBanner\":\"banner.png\"}";
    }

    /** Stores the settings as the splash does when the ads server answers. */
    protected static void storeSettings(String apps) {
        AdPrefs.putStringPref(AdPrefs.sponsorValue, settings(apps));
    }

    /** Installs the sponsor app of that id, enabled but with no launcher activity. */
    protected static void installWithoutLauncher(int id) {
        // Only the package name is set and no activities are added, so the package manager finds
        // the app installed but has no launch intent for it.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.app" + id;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    protected static UrTranslatorApp app() {
        return (UrTranslatorApp) RuntimeEnvironment.getApplication();
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the screen is drawn and
        // its start-up work has run when it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(app(), screen));
    }

    /** The activity that from started last (and not yet taken), checked to be of the given class. */
    protected static Intent started(Activity from, Class<?> screen) {
        // getNextStartedActivity takes the intent off the shadow's queue, so two calls in a row
        // check two starts in the order they were made; with none left it gives null and the next
        // line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the network list and the active network info are cleared, so a check by either one
        // sees no connection.
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Runs the main looper, and lets other threads work, until done or 5 s have passed. */
    protected static boolean waitUntil(BooleanSupplier done) throws InterruptedException {
        // 250 rounds of a 20 ms sleep make the 5 s. The condition is tested before each round, so
        // one that is already true returns at once, and a timeout returns false rather than
        // throwing.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    /** The requests that the ad SDK stand-ins logged. */
    protected static List<String> adRequests() {
        // Only the message text is kept, such as "facebook interstitial request <id>: no fill", so
        // tests match parts of it with contains.
        return ShadowLog.getLogsForTag("Ads").stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
