/*
 * Adapts TokenJsonConverter.toJson to the Function interface so that CollectionSerializer can map
 * each ChallengeConfig through it; any other input type fails the cast.
 */
package com.welrorel.protection.auth;

import com.welrorel.protection.functional.Function;

final class TokenJsonTransformer implements Function {

    private static final TokenJsonTransformer INSTANCE = new TokenJsonTransformer();

    private TokenJsonTransformer() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object config) {
        return TokenJsonConverter.toJson((ChallengeConfig) config);
    }
}
