package com.welrorel.protection.adapters;

import com.welrorel.protection.auth.TimedValue;
import com.welrorel.protection.functional.Function;

/**
 * Maps a {@link TimedValue} through {@link ChallengeFetcher}.
 *
 * @see ChallengeFetcher#asSuccess(TimedValue)
 */
final class ResultMapper implements Function<TimedValue, TimedValue> {

    /**
     * Shared instance; the class has no fields, so concurrent callers cannot interfere.
     */
    private static final ResultMapper INSTANCE = new ResultMapper();

    private ResultMapper() {}

    /**
     * Returns a thread-safe singleton.
     *
     * @return a stateless mapper
     */
    public static Function<TimedValue, TimedValue> getInstance() {
        return INSTANCE;
    }

    @Override
    public TimedValue apply(TimedValue timedValue) {
        // The returned value is whatever ChallengeFetcher produces; this mapper neither copies nor
        // validates it.
        TimedValue result = ChallengeFetcher.asSuccess(timedValue);
        return result;
    }
}
