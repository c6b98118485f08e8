/*
 * Checks a string code through ChallengeFetcher.isValid and returns the boxed Boolean. All callers
 * share one instance that is created when the class loads.
 */
package com.welrorel.protection.adapters;

import com.welrorel.protection.functional.Function;

final class StringValidator implements Function {

    // Opaque counters stepped on every call.
    private static int phase = 1;
    private static int mixState = 0;
    private static final StringValidator INSTANCE = new StringValidator();

    static {
        // Sets phase to (0 + 25) % 128 = 25.
        phase = (mixState + 0x19) % 128;
    }

    private StringValidator() {
    }

    public static Function getInstance() {
        // The next assignment overwrites this one, so mixState ends at (25 + 123) % 128 = 20.
        mixState = (phase + 61) % 128;
        final StringValidator singleton = INSTANCE;
        mixState = (phase + 0x7b) % 128;
        return singleton;
    }

    @Override
    public Object apply(final Object prebidCode) {
        // Likewise replaced two lines later. With mixState at 20, phase ends as (20 + 85) % 128 =
        // 105.
        phase = (mixState + 0x3b) % 128;
        final Boolean valid = ChallengeFetcher.isValid((String) prebidCode);
        phase = (mixState + 0x55) % 128;
        return valid;
    }
}
