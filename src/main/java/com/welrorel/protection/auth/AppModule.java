/*
 * Reads strings from SharedPreferences by key and turns possibly null strings into Maybe values;
 * callers chain getString, then processString.
 */
package com.welrorel.protection.auth;

import android.content.SharedPreferences;

import com.welrorel.protection.functional.Maybe;

/**
 * A string source: strings stored under keys in SharedPreferences.
 */
public final class AppModule {

    private final SharedPreferences preferences;

    public AppModule(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * The string under the key, or null when none is stored.
     */
    public String getString(String key) {
        // null is the default, so a missing key ends up as an empty Maybe once passed through
        // processString.
        return preferences.getString(key, null);
    }

    /**
     * Turns a string that may be null into a Maybe.
     */
    public static Maybe<String> processString(String value) {
        return Maybe.ofNullable(value);
    }
}
