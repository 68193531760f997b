/*
 * Static event, warning and click hooks that callers can invoke without an instance; each returns
 * nothing.
 */
package com.zentavan.urdudictionary.customads;

import android.content.Context;

public class AnalyticsHelper {
    public static void logEvent(String title,String value) {
    }

    public static void logWarning(String title,String value) {
    }

    public static void logClick(Context context,String value){
    }

}
