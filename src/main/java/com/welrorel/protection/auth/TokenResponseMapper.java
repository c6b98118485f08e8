/*
 * Turns a token-response JSON object into a Challenge; the single shared instance holds no state.
 */
package com.welrorel.protection.auth;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.model.Challenge;
import com.welrorel.protection.model.DebugInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless singleton reading a Challenge from the members TokenResponse.toJsonString writes.
 */
final class TokenResponseMapper implements Function<JSONObject, Challenge> {

    private static final TokenResponseMapper INSTANCE = new TokenResponseMapper();

    private TokenResponseMapper() {
    }

    public static Function<JSONObject, Challenge> getInstance() {
        return INSTANCE;
    }

    @Override
    public Challenge apply(JSONObject o) throws JSONException {
        // token and expires_in must be present; debug_information is optional.
        Maybe<DebugInfo> debugInformation = Maybe.ofNullable(o.optString("debug_information", null))
                .map(DebugInfoFactory.getInstance());
        // getString and getInt throw JSONException when token or expires_in is missing, and getInt
        // also accepts a numeric string.
        return new Challenge(o.getString("token"), o.getInt("expires_in"), debugInformation);
    }
}
