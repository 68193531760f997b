/*
 * Keeps one process-wide SharedPreferences file behind static getters and setters, plus string
 * constants naming the keys stored in it. init must run before any other method, because prefs and
 * editor are only assigned there and every read or write goes through them. Writes go through the
 * single shared editor and are committed at once, so a value is on disk when the put call returns.
 * Reads fall back to fixed defaults when a key is absent.
 */
package com.zentavan.urdudictionary.customads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class AdPrefs {
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    /**
     * Fallback for getIntPref; it stays 0 unless assigned, and changing it alters the default for
     * every later read.
     */
    public static int defaultInt;
    public static String isAdsFree = "ISADS_FREE";
    public static String count = "COUNT";
    public static String appnextId = "APPNEXT_ID";
    public static String admobBannerId = "admob_banner_id";
    public static String admobInterstitialId = "admob_interstial_id";
    public static String admobNativeId = "admob_native_id";
    public static String admobRewardedId = "admob_reworded_id";
    public static String admobStatus = "admob_status";
    public static String admobNativeBanner = "admob_native_banner";
    public static String admobNativeInter = "admob_native_inter";
    public static String admobAppOpen = "admob_app_open";
    public static String fbId = "fb_id";
    public static String fbBannerId = "fb_banner_id";
    public static String fbInterstitialId = "fb_interstial_id";
    public static String fbNativeId = "fb_native_id";
    public static String fbBannerNativeId = "FB_BANNER_NATIVE_ID";
    public static String fbStatus = "fb_staus";
    public static String fbRectBanner = "fb_rect_banner";
    public static String fbNativeInter = "fb_native_inter";
    public static String appId = "APP_ID";
    public static String appVersion = "app_version";
    public static String sponsorValue = "SPONSERVALUE";
    public static String inmobiStatus = "INMOBI_STATUS";
    public static String privacyPolicy = "PRIVACY_POLICY";
    public static String moreApp = "MORE_APP";
    public static String rateCounter = "RATE_COUNTER";
    public static List listadmobBannerId = new ArrayList<String>();
    public static List listadmobInterstitialId = new ArrayList<String>();
    public static String appLink = "APP_LINK";
        /**
         * Name of the preferences file opened by init; changing it points all reads at a different
         * file that starts with no values.
         */
        static String prefsName = "HindiBIBLENEW1";
    public static Boolean getBooleanPref(String pref) {
        // A missing key reads as true, not false.
        return prefs.getBoolean(pref, true);
    }

    public static int getIntPref(String pref) {
        return prefs.getInt(pref, defaultInt);
    }

    public static String getStringPref(String pref) {
        // A missing key reads as the string "0", so callers that test for emptiness won't see an
        // absent value as empty.
        return prefs.getString(pref, "0");
    }

    public static void init(Context context) {
        prefs = context.getSharedPreferences(prefsName,
                Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static void putBooleanPref(String pref, Boolean value) {
        editor.putBoolean(pref, value.booleanValue());
        // commit writes synchronously on the calling thread and returns whether it succeeded; that
        // result is not used here.
        editor.commit();
    }

    public static void putIntPref(String pref, int value) {
        editor.putInt(pref, value);
        editor.commit();
    }

    public static void putStringPref(String pref, String value) {
        editor.putString(pref, value);
        editor.commit();
    }

}
