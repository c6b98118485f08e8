/*
 * Adapts Helpers.refreshFields to the Function interface, so a TokenResponse can be mapped to a
 * JSONObject wherever a Function is expected.
 */
package com.welrorel.protection.collect;

import com.welrorel.protection.auth.TokenResponse;
import com.welrorel.protection.functional.Function;
import org.json.JSONObject;

/**
 * Stateless singleton that extracts a JSONObject from a TokenResponse through Helpers.refreshFields.
 */
final class JsonObjectReader implements Function<TokenResponse, JSONObject> {
    private static final JsonObjectReader INSTANCE = new JsonObjectReader();

    private JsonObjectReader() { }

    public static Function<TokenResponse, JSONObject> getInstance() {
        return INSTANCE;
    }

    @Override public final JSONObject apply(TokenResponse tokenResponse) {
        // Exceptions and null results come straight from Helpers.refreshFields.
        return Helpers.refreshFields(tokenResponse);
    }
}
