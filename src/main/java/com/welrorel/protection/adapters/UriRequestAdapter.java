/*
 * Submits an encoded answer to the fixed URI stored at creation, through
 * ChallengeFetcher.submitAnswer, and returns its Result.
 */
package com.welrorel.protection.adapters;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.model.EncodedAnswer;
import java.net.URI;

final class UriRequestAdapter implements Function {

    // Opaque counters; some of their states force deliberate runtime faults.
    private static int mixState = 0;
    private static int phase = 1;
    private final URI uri;

    private UriRequestAdapter(final URI uri) {
        this.uri = uri;
    }

    public static Function create(final URI uri) {
        final UriRequestAdapter adapter = new UriRequestAdapter(uri);
        // mixState is never written in this class, so phase here is always (0 + 123) % 128 = 123.
        phase = (mixState + 0x7c - 1) % 128;
        return adapter;
    }

    @Override
    public Object apply(final Object answer) {
        // Because mixState stays 0, step is always 43 and phase is always 43.
        final int step = mixState + 0x2b;
        phase = step % 128;
        // A non-EncodedAnswer argument raises ClassCastException.
        final Result result = ChallengeFetcher.submitAnswer(uri, (EncodedAnswer) answer);
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }
}
