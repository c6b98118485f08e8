package com.welrorel.protection.adapters;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.DebugInfo;

/**
 * Converts debug info into a string.
 *
 * @see ChallengeFetcher#debugText(DebugInfo)
 */
final class ModelToStringMapper implements Function<DebugInfo, String> {

    /**
     * Stateless, so one eagerly built instance serves all callers.
     */
    private static final ModelToStringMapper INSTANCE = new ModelToStringMapper();

    private ModelToStringMapper() {}

    /**
     * Provides a thread-safe singleton.
     *
     * @return a stateless mapper
     */
    public static Function<DebugInfo, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String apply(DebugInfo debugInfo) {
        // The text format of the debug info is defined by ChallengeFetcher.debugText, not here.
        return ChallengeFetcher.debugText(debugInfo);
    }
}
