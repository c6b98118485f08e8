/*
 * Immutable token response from the server: the token, its lifetime in seconds, and optional debug
 * information, which Session logs when present.
 */
package com.welrorel.protection.model;

import com.welrorel.protection.functional.Maybe;

/**
 * A token the server issued for an answered challenge, valid for expiresIn seconds.
 */
public final class Challenge {
    private final String token;
    private final int expiresIn;
    private final Maybe<DebugInfo> debugInformation;

    public Challenge(final String token, final int expiresIn, final Maybe<DebugInfo> debugInformation) {
        this.token = token;
        this.expiresIn = expiresIn;
        this.debugInformation = debugInformation;
    }

    public String getToken() {
        return token;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public Maybe<DebugInfo> getDebugInformation() {
        return debugInformation;
    }

    /**
     * Derived from the token alone, so a challenge read back from its cached JSON (token,
     * expires_in, debug_information) gives the same value.
     */
    public int getValue() {
        // Equal tokens always give equal values, but different tokens can collide, so this is not
        // a unique id. A null token throws here.
        return token.hashCode();
    }
}
