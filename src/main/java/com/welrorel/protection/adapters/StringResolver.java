/*
 * Maps a raw URL string to another string through ChallengeFetcher.resolveString. The one instance
 * is created while the class loads and is returned by getInstance. The counters are static and
 * move on every call.
 */
package com.welrorel.protection.adapters;

import com.welrorel.protection.functional.Function;

final class StringResolver implements Function {

    // Opaque counters; some of their states force deliberate runtime faults.
    private static int mixState = 0;
    private static int phase = 1;
    private static final StringResolver INSTANCE = new StringResolver();

    static {
        // Runs after INSTANCE is built: step is 0 + 77 = 77, so phase becomes 77.
        final int step = mixState + 0x4d;
        phase = step % 128;
        if (step % 2 == 0) {
            int fault = 85 / 0;
        }
    }

    private StringResolver() {
    }

    public static Function getInstance() {
        // From phase 77, mixState becomes (77 + 85) % 128 = 34. Then step is 34 + 97 = 131, so
        // phase becomes 3.
        mixState = (phase + 0x56 - 1) % 128;
        final StringResolver singleton = INSTANCE;
        final int step = mixState + 0x61;
        phase = step % 128;
        if (step % 2 == 0) {
            int fault = 35 / 0;
        }
        return singleton;
    }

    @Override
    public Object apply(final Object rawUrl) {
        // With phase at 3, step is 6 and mixState becomes 6.
        final int step = phase + 3;
        mixState = step % 128;
        // An argument that is not a String raises ClassCastException.
        final String resolved = ChallengeFetcher.resolveString((String) rawUrl);
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return resolved;
    }
}
