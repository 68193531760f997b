/*
 * Reads the app's own string settings from one private SharedPreferences file.
 */
package com.zentavan.urdudictionary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings, apart from the ad settings in AdPrefs. A missing key reads as "".
 */
public class PrefsManager {
    private final SharedPreferences prefs;

    public PrefsManager(Context context) {
        // Every instance opens the same named file, so they all see the same values.
        prefs = context.getSharedPreferences("UrduDictionaryPrefs", Context.MODE_PRIVATE);
    }

    public String getPref(String key) {
        return prefs.getString(key, "");
    }
}
