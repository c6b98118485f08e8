package com.welrorel.protection.collect;

import com.welrorel.protection.auth.TokenResponse;
import com.welrorel.protection.functional.Function;
import repackaged.org.json.b_2;

/**
 * Stateless singleton that extracts a b_2 from a TokenResponse through Helpers.access$2300.
 */
final class JsonObjectReader implements Function<TokenResponse, b_2> {
    private static final JsonObjectReader INSTANCE = new JsonObjectReader();

    private JsonObjectReader() { }

    public static Function<TokenResponse, b_2> getInstance() {
        return INSTANCE;
    }

    @Override public final b_2 apply(TokenResponse tokenResponse) {
        // Any parse failure raised by the helper propagates, since apply declares no checked
        // exceptions.
        return Helpers.access$2300(tokenResponse);
    }
}
