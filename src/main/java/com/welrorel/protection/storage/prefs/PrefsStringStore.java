/*
 * Keeps one string under a single key in SharedPreferences and wires that storage into a Bridge.
 * create builds a store and passes it as both the reading Supplier and the writing Consumer,
 * together with a function from T to String and one from String to Maybe of T. get wraps the saved
 * value and accept replaces it. The static counters state and index are shared by every store.
 */
package com.welrorel.protection.storage.prefs;

import android.content.SharedPreferences;

import com.welrorel.protection.functional.Consumer;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.pipeline.Bridge;

public final class PrefsStringStore implements Supplier<Maybe<String>>, Consumer<String> {
    // Obfuscation counters; their parity selects deliberately failing branches.
    private static int state;
    /**
     * Both fields are set once in the constructor; each store reads and writes only the entry
     * under key in this preferences object.
     */
    private final SharedPreferences preferences;

    private static int index = 1;
    private final String key;

    @Override
    public final void accept(String str) {
        int i = (index & 89) + (index | 89);
        int i2 = i % 128;
        state = i2;
        int i3 = i % 2;
        // Editor.apply updates the in-memory value at once and writes to disk in the background;
        // passing null for str removes the key, so a later getString returns null.
        this.preferences.edit().putString(this.key, str).apply();
        int i4 = (index + 127) - 1;
        state = (i4 - 1) % 128;
        int i5 = (i4 - 1) % 2;
    }

    /**
     * The same store object fills both the supplier and the consumer slots, so reads and writes
     * through the Bridge hit one key.
     */
    public static <T> Bridge<T, String, String> create(SharedPreferences sharedPreferences, Function<T, String> function, Function<String, Maybe<T>> function2, String str) {
        PrefsStringStore prefsStringStore = new PrefsStringStore(sharedPreferences, str);
        Bridge<T, String, String> bridge = new Bridge<>(prefsStringStore, prefsStringStore, function, function2);
        state = ((index ^ 109) + ((index & 109) << 1)) % 128;
        return bridge;
    }

    private PrefsStringStore(SharedPreferences sharedPreferences, String str) {
        this.preferences = sharedPreferences;
        this.key = str;
    }

    @Override // com.welrorel.protection.functional.Supplier
    public final Maybe<String> get() {
        int i = state + 73 - 1;
        int i1 = ~i + ((i & ~0) << 1);
        index = i1 % 128;
        int i2 = i1 % 2;
        // getString returns the default null when the key is missing, and throws
        // ClassCastException if the key holds a value that is not a String.
        Maybe<String> ofNullable = Maybe.ofNullable(this.preferences.getString(this.key, null));
        int i3 = ((state | 25) << 1) - (state ^ 25);
        index = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 5 / 0;
        }
        return ofNullable;
    }
}
