/*
 * Renders a Challenge as a JSON object string, and separately wraps an optional Challenge as a
 * value whose equality depends only on that optional. The static toJsonString needs no instance.
 */
package com.welrorel.protection.auth;

import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.json.JsonObjectBuilder;
import com.welrorel.protection.model.Challenge;

public final class TokenResponse {

    private Maybe<Challenge> provider;

    public TokenResponse() {
    }

    /**
     * Puts "token" and "expires_in" first, then adds "debug_information" only when the challenge
     * carries debug data, e.g. {"token":"x","expires_in":60} when it has none.
     */
    public static String toJsonString(Challenge challenge) {
        JsonObjectBuilder builder = JsonObjectBuilder.create()
                .put("token", challenge.getToken())
                .put("expires_in", Integer.valueOf(challenge.getExpiresIn()));
        // The writer is bound to this builder, so the debug entry lands in the same object that
        // build returns.
        challenge.getDebugInformation().ifPresent(DebugInfoWriter.create(builder));
        return builder.build().toString();
    }

    public TokenResponse(Maybe<Challenge> provider) {
        this.provider = provider;
    }

    public Maybe<Challenge> getProvider() {
        return provider;
    }

    /**
     * Two responses are equal when their classes match exactly and their providers are equal;
     * hashCode uses the same field, so the two stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TokenResponse that = (TokenResponse) o;

        return provider.equals(that.provider);

    }

    @Override
    public int hashCode() {
        return provider.hashCode();
    }

}
