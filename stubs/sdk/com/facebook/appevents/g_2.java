// Stand-in for the Facebook app-events logger under the name the app calls (not rebuilt here): called members only.
package com.facebook.appevents;

import android.app.Application;

public class g_2 {
    /** Activates app-event logging. */
    public static void a(Application application) {
    }
}
