/*
 * Parses a string, named as a prebid URL, into a Maybe through ChallengeFetcher.parseMaybe. A
 * single instance is built during class initialization, and getInstance returns it.
 */
package com.welrorel.protection.adapters;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Maybe;

final class StringKeyAdapter implements Function {

    // Opaque counters; some of their states force deliberate runtime faults.
    private static int phase = 1;
    /**
     * Static initializers run in textual order, so INSTANCE exists before mixState is assigned and
     * before the static block runs.
     */
    private static final StringKeyAdapter INSTANCE = new StringKeyAdapter();
    private static int mixState = 0;

    static {
        // Gives phase = (0 + 13) % 128 = 13 once the class loads.
        phase = (mixState + 13) % 128;
    }

    private StringKeyAdapter() {}

    public static Function getInstance() {
        // From phase 13, mixState becomes (13 + 91) % 128 = 104, then phase becomes (104 + 51) %
        // 128 = 27.
        mixState = (phase + 0x5b) % 128;
        final StringKeyAdapter singleton = INSTANCE;
        phase = (mixState + 0x33) % 128;
        return singleton;
    }

    @Override
    public Object apply(final Object prebidUrl) {
        mixState = (phase + 0x7e - 1) % 128;
        // Casting a non-String argument throws ClassCastException.
        final Maybe maybe = ChallengeFetcher.parseMaybe((String) prebidUrl);
        final int step = phase + 0x45;
        mixState = step % 128;
        if (step % 2 != 0) {
            ((StringKeyAdapter) null).hashCode();
        }
        return maybe;
    }
}
