// Stand-in for the Google Mobile Ads SDK (not rebuilt here): called members only; ads never fill.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Holds no width or height, unlike the SDK's 320x50 banner.
     */
    public static final AdSize BANNER = new AdSize();
}
