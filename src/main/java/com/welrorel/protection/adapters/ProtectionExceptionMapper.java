package com.welrorel.protection.adapters;

import com.welrorel.protection.auth.TimedValue;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.ProtectionException;

/**
 * Converts a {@link ProtectionException} into a {@link TimedValue}.
 *
 * @see ChallengeFetcher#failedToken(ProtectionException)
 */
final class ProtectionExceptionMapper implements Function<ProtectionException, TimedValue> {

    /**
     * No fields, so a single eagerly created instance is shared.
     */
    private static final ProtectionExceptionMapper INSTANCE = new ProtectionExceptionMapper();

    private ProtectionExceptionMapper() {}

    /**
     * Returns the stateless singleton instance.
     *
     * @return a thread-safe API exception mapper
     */
    public static Function<ProtectionException, TimedValue> getInstance() {
        return INSTANCE;
    }

    @Override
    public TimedValue apply(ProtectionException exception) {
        // Turns a failure into a value rather than rethrowing; the choice of value is made in
        // ChallengeFetcher.failedToken.
        TimedValue result = ChallengeFetcher.failedToken(exception);
        return result;
    }
}
