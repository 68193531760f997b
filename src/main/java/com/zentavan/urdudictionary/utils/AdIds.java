/*
 * Fixed ad ids used by the ad code. The fields are public, static and not final, so other classes
 * can overwrite them at runtime.
 */
package com.zentavan.urdudictionary.utils;

/**
 * Built-in ad ids: the Facebook placements used in test mode and as defaults, and the key that
 * UrTranslatorApp reads from native-lib.
 */
public class AdIds {
    public static String yandexApiKey = "";
    /**
     * A value here is used when no id has been supplied for that placement.
     */
    public static String fbInterstitialId = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String fbNativeId = "YOUR_FB_NATIVE_PLACEMENT_ID";
    public static String fbBannerId = "YOUR_FB_BANNER_PLACEMENT_ID";
    public static String fbRectBannerId = "YOUR_FB_RECT_BANNER_PLACEMENT_ID";
    public static String fbNativeBannerId = "YOUR_FB_NATIVE_BANNER_PLACEMENT_ID";
    /** Default of the "COUNT" pref. */
    public static String appData = "0";
}
