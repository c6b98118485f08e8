/*
 * Parses an HttpResponse into a Result by calling ChallengeFetcher.parseResponse with the
 * ChallengeFetcher captured at creation. The counters are static, so every adapter instance reads
 * and writes the same pair.
 */
package com.welrorel.protection.adapters;

import com.welrorel.protection.encoding2.HttpResponse;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Result;

final class ModelResponseAdapter implements Function {

    /**
     * Handed to parseResponse as its first argument.
     */
    private final ChallengeFetcher core;
    // Opaque counters; some of their states force deliberate runtime faults.
    private static int mixState = 0;
    private static int phase = 1;

    private ModelResponseAdapter(final ChallengeFetcher core) {
        this.core = core;
    }

    public static Function create(final ChallengeFetcher core) {
        final ModelResponseAdapter adapter = new ModelResponseAdapter(core);
        // With phase at its initial 1, this gives (1 + 41) % 128 = 42.
        mixState = (phase + 42 - 1) % 128;
        return adapter;
    }

    @Override
    public Object apply(final Object response) throws Exception {
        final int step = phase + 0x23;
        mixState = step % 128;
        // A non-HttpResponse argument raises ClassCastException. Exceptions from parseResponse
        // propagate through the throws clause.
        final Result result = ChallengeFetcher.parseResponse(core, (HttpResponse) response);
        if (step % 2 != 0) {
            ((ModelResponseAdapter) null).hashCode();
        }
        return result;
    }
}
