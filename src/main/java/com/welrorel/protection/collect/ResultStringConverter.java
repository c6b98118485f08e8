/*
 * Shared stateless function that serializes a Challenge into a JSON string through
 * TokenResponse.toJsonString, so challenge results can flow into functions and consumers that take
 * strings.
 */
package com.welrorel.protection.collect;

import com.welrorel.protection.auth.TokenResponse;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.Challenge;

final class ResultStringConverter
        implements Function<Challenge, String> {
    private static final ResultStringConverter instance = new ResultStringConverter();

    private ResultStringConverter() {
    }

    public static Function<Challenge, String> getInstance() {
        return instance;
    }

    @Override
    public String apply(final Challenge event) {
        return TokenResponse.toJsonString(event);
    }
}
