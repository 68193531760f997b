// Stand-in for the Facebook app-events logger (not rebuilt here): called members only.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    /**
     * Empty here; the SDK logs an app activation event.
     */
    public static void activateApp(Application application) {
    }
}
