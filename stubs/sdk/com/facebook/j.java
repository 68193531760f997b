// Stand-in for the Facebook core SDK under the name the app calls (not rebuilt here): called members only.
package com.facebook;

import android.content.Context;

public class j {
    /** Initialises the SDK. */
    public static void C(Context context) {
    }
}
