// Stand-in for the Appnext ad SDK (not rebuilt here): called members only.
package com.appnext.base;

import android.content.Context;

public class Appnext {
    /**
     * Does nothing here, unlike the SDK.
     */
    public static void init(Context context) {
    }
}
