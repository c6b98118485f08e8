/*
 * Turns a session question into a submission by passing it to ChallengeFetcher.submitSession,
 * together with the inner function and optional key stored at creation. The static counters are
 * shared by every instance and move on each create and apply call. Nothing feeds them into the
 * result.
 */
package com.welrorel.protection.adapters;

import com.welrorel.protection.auth.SessionQuestion;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.model.Submission;

final class ChainedAdapter implements Function {

    // Opaque counters stepped on every call.
    private static int phase = 1;
    private static int mixState = 0;
    private final Function inner;
    private final Maybe key;

    private ChainedAdapter(final Function inner, final Maybe key) {
        this.inner = inner;
        this.key = key;
    }

    public static Function create(
            final Function inner, final Maybe key) {
        final ChainedAdapter adapter = new ChainedAdapter(inner, key);
        mixState = (phase + 96 - 1) % 128;
        return adapter;
    }

    @Override
    public Object apply(final Object question) throws Exception {
        // With the starting values, create sets mixState to (1 + 95) % 128 = 96. This apply then
        // sets phase to (96 + 13) % 128 = 109, and the next line sets mixState to (109 + 29) % 128
        // = 10.
        phase = (mixState + 0xd) % 128;
        // An argument that is not a SessionQuestion raises ClassCastException. Anything
        // submitSession throws leaves through apply's throws Exception.
        final Submission submission = ChallengeFetcher.submitSession(inner, key, (SessionQuestion) question);
        mixState = (phase + 29) % 128;
        return submission;
    }
}
