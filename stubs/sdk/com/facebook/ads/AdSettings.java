// Stand-in for the Facebook Audience Network SDK (not rebuilt here): called members only; ads never fill.
package com.facebook.ads;

public class AdSettings {
    /**
     * Ignored here, as addTestDevice is.
     */
    public static void setDebugBuild(boolean debugBuild) {
    }

    public static void addTestDevice(String deviceHash) {
    }
}
