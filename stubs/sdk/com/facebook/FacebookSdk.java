// Stand-in for the Facebook core SDK (not rebuilt here): called members only.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    /**
     * Empty here, unlike the SDK.
     */
    public static void sdkInitialize(Context context) {
    }
}
