package com.welrorel.protection.collect;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Maybe;

/**
 * Stateless singleton that looks up a String key through Helpers.systemProperty and returns an
 * optional String.
 */
final class StringLookupReader implements Function<String, Maybe<String>> {
    private static final StringLookupReader INSTANCE = new StringLookupReader();

    private StringLookupReader() { }

    public static Function<String, Maybe<String>> getInstance() {
        return INSTANCE;
    }

    @Override
    public final Maybe<String> apply(String key) {
        // Behaviour for a null or unknown key is decided entirely by the helper.
        return Helpers.systemProperty(key);
    }
}
