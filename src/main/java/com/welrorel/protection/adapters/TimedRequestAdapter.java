/*
 * Runs ChallengeFetcher.fetchWithTimeout for a Challenge, using the fetcher and timeout captured
 * at creation, and returns its Result. The counters are static and shared by every instance.
 */
package com.welrorel.protection.adapters;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.model.Challenge;

final class TimedRequestAdapter implements Function {

    // Opaque counters; some of their states force deliberate runtime faults.
    private static int mixState = 0;
    private static int phase = 1;
    private final ChallengeFetcher core;
    /**
     * Passed to fetchWithTimeout unchanged. Its unit is not fixed in this class.
     */
    private final long timeout;

    private TimedRequestAdapter(final ChallengeFetcher core, final long timeout) {
        this.core = core;
        this.timeout = timeout;
    }

    public static Function create(
            final ChallengeFetcher core, final long timeout) {
        final TimedRequestAdapter adapter = new TimedRequestAdapter(core, timeout);
        // From phase 1, mixState becomes 2. A following apply computes step 5, so phase becomes 5.
        mixState = (phase + 1) % 128;
        return adapter;
    }

    @Override
    public Object apply(final Object challenge) {
        final int step = mixState + 3;
        phase = step % 128;
        // Casting a non-Challenge argument throws ClassCastException.
        final Result result = ChallengeFetcher.fetchWithTimeout(core, timeout, (Challenge) challenge);
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }
}
