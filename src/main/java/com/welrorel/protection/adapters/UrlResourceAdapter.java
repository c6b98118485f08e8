/*
 * Creates the HttpRequest for fetching a challenge from a URL through
 * ChallengeFetcher.newChallengeRequest. One instance is built at class load and returned by
 * getInstance, with static counters updated on each call.
 */
package com.welrorel.protection.adapters;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.request.HttpRequest;
import java.net.URL;

final class UrlResourceAdapter implements Function {

    // Opaque counters; some of their states force deliberate runtime faults.
    private static int phase = 1;
    /**
     * Built before mixState's initializer runs. phase is already 1 when the static block reads it.
     */
    private static final UrlResourceAdapter INSTANCE = new UrlResourceAdapter();
    private static int mixState = 0;

    static {
        // step is 1 + 19 = 20, so mixState becomes 20.
        final int step = phase + 0x13;
        mixState = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private UrlResourceAdapter() {}

    public static Function getInstance() {
        // From mixState 20, phase becomes 81. Then step is 104, so mixState becomes 104.
        phase = (mixState + 0x3d) % 128;
        final UrlResourceAdapter singleton = INSTANCE;
        final int step = phase + 0x17;
        mixState = step % 128;
        if (step % 2 != 0) {
            int fault = 57 / 0;
        }
        return singleton;
    }

    @Override
    public Object apply(final Object url) {
        // With mixState 104, step is 163 and phase becomes 35. The next update gives 35 + 107 =
        // 142, so mixState becomes 14.
        final int step = mixState + 0x3b;
        phase = step % 128;
        // A non-URL argument raises ClassCastException.
        final HttpRequest request = ChallengeFetcher.newChallengeRequest((URL) url);
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        final int next = phase + 0x6b;
        mixState = next % 128;
        if (next % 2 != 0) {
            ((UrlResourceAdapter) null).hashCode();
        }
        return request;
    }
}
