/*
 * Gson model of the ads server's reply. Gson fills the private fields straight from the JSON, so
 * the JSON keys are the field names and the getters only read them. Status tells whether the app
 * is known, and data carries its ad switches, unit ids per network and sponsor apps. A key absent
 * from the JSON leaves its field at the Java default: null for strings and the list, 0 for ints,
 * false for booleans.
 */
package com.zentavan.urdudictionary.customads.adscall;

import java.util.List;

/**
 * Gson model of the ads server's reply to Application/getAdsSettings: a status ("1" known app,
 * "0" unknown) and the app's ad settings with its list of sponsor apps. The JSON keys are the
 * field names.
 */
public class AdSettingsResponce {
    /**
     * Compared as text ("1" or "0"), not as a number.
     */
    private String status;
    /**
     * Stays null when the reply has no data key.
     */
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    /**
     * The app's settings: links, the exit and live flags, one on/off flag per ad network (gan, fb,
     * mo), and that network's unit ids. The sponsor list comes last.
     */
    public static class Data {
        private int appId;
        private String appVersionCode;
        private String appLink;
        private String moreApp;
        private String privacyPolicy;
        private String appData;
        /**
         * An absent key reads as false, the same as an explicit false.
         */
        private boolean appExitStatus;
        private boolean appIsLive;
        /**
         * Each network flag is separate from its ids: a false flag with ids present still reads
         * false here, and the ids are still returned.
         */
        private boolean ganAds;
        private boolean fbAds;
        private boolean moAds;
        private String ganId;
        private String ganInterstitialAds;
        private String ganBannerAds;
        private String ganRewardedAds;
        private String ganNativeAds;
        private String ganNativeBanner;
        private String fbId;
        private String fbInterstitialAds;
        private String fbBannerAds;
        private String fbNativeBanner;
        private String fbNativeAds;
        private String fbRewardedAds;
        private String moInterstitialAds;
        private String moNativeAds;
        private String moNativeBanner;
        /**
         * Null, not empty, when the key is missing, so callers that iterate need a null check.
         */
        private List<CustomAdsAppListItem> customAdsAppList;

        public int getAppId() {
            return appId;
        }

        public String getAppVersionCode() {
            return appVersionCode;
        }

        public String getAppLink() {
            return appLink;
        }

        public String getMoreApp() {
            return moreApp;
        }

        public String getPrivacyPolicy() {
            return privacyPolicy;
        }

        public String getAppData() {
            return appData;
        }

        public boolean isAppExitStatus() {
            return appExitStatus;
        }

        public boolean isAppIsLive() {
            return appIsLive;
        }

        /**
         * The getter names differ from the field names. Only the fields decide the JSON keys, so a
         * getter can be renamed without changing parsing, but a field cannot.
         */
        public boolean isGANADS() {
            return ganAds;
        }

        public boolean isFBADS() {
            return fbAds;
        }

        public boolean isMOADS() {
            return moAds;
        }

        public String getGANId() {
            return ganId;
        }

        public String getGANInterstitialAds() {
            return ganInterstitialAds;
        }

        public String getGANBannerAds() {
            return ganBannerAds;
        }

        public String getGANRewarededAds() {
            return ganRewardedAds;
        }

        public String getGANNativeAds() {
            return ganNativeAds;
        }

        public String getGANNativeBanner() {
            return ganNativeBanner;
        }

        public String getFBId() {
            return fbId;
        }

        public String getFBInterstitialAds() {
            return fbInterstitialAds;
        }

        public String getFBBannerAds() {
            return fbBannerAds;
        }

        public String getFBNativeBanner() {
            return fbNativeBanner;
        }

        public String getFBNativeAds() {
            return fbNativeAds;
        }

        public String getFBRewarededAds() {
            return fbRewardedAds;
        }

        public String getMOInterstitialAds() {
            return moInterstitialAds;
        }

        public String getMONativeAds() {
            return moNativeAds;
        }

        public String getMONativeBanner() {
            return moNativeBanner;
        }

        public List<CustomAdsAppListItem> getCustomAdsAppList() {
            return customAdsAppList;
        }
    }

    /**
     * One sponsor app. appType is "web" (opened by its link) or "android" (installed or opened);
     * appIcon and appBanner are paths relative to the ads server.
     */
    public static class CustomAdsAppListItem {
        /**
         * Same key names as Data's appId and appLink, but read from each sponsor entry.
         */
        private int appId;
        private String appName;
        private String appDescription;
        private String appType;
        private String appPackage;
        private String appLink;
        private String appIcon;
        private String appBanner;

        public int getAppId() {
            return appId;
        }

        public String getAppName() {
            return appName;
        }

        public String getAppDescription() {
            return appDescription;
        }

        /**
         * Returns appType; the underscore is only in the getter, so the JSON key is still appType.
         */
        public String getApp_type() {
            return appType;
        }

        public String getAppPackage() {
            return appPackage;
        }

        public String getAppLink() {
            return appLink;
        }

        public String getAppIcon() {
            return appIcon;
        }

        public String getAppBanner() {
            return appBanner;
        }
    }
}
