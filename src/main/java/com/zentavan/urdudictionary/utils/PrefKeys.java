/*
 * Names of the keys PrefsManager reads.
 */
package com.zentavan.urdudictionary.utils;

/**
 * Keys of the PrefsManager settings.
 */
public class PrefKeys {
    /**
     * Public and not final, so it can be reassigned at runtime.
     */
    public static String conditionKey = "CONDITION";
}
