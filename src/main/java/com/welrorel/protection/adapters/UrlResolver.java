/*
 * Combines a URL and an EncodedAnswer into an HttpRequest through ChallengeFetcher.buildRequest.
 * As a BiFunction it fits where a two-argument function is expected. One instance, created when
 * the class loads, is shared.
 */
package com.welrorel.protection.adapters;

import com.welrorel.protection.functional.BiFunction;
import com.welrorel.protection.model.EncodedAnswer;
import com.welrorel.protection.request.HttpRequest;
import java.net.URL;

final class UrlResolver implements BiFunction {

    // Opaque counters; some of their states force deliberate runtime faults.
    private static int mixState = 0;
    private static int phase = 1;
    private static final UrlResolver INSTANCE = new UrlResolver();

    static {
        // Sets phase to (0 + 7) % 128 = 7.
        phase = (mixState + 7) % 128;
    }

    private UrlResolver() {}

    public static BiFunction getInstance() {
        // With mixState 0, step is 19, so phase becomes 19 and then mixState becomes (19 + 19) %
        // 128 = 38.
        final int step = mixState + 0x14 - 1;
        phase = step % 128;
        final UrlResolver singleton = INSTANCE;
        if (step % 2 == 0) {
            ((UrlResolver) null).hashCode();
        }
        mixState = (phase + 0x13) % 128;
        return singleton;
    }

    @Override
    public Object apply(final Object key, final Object value) {
        // From phase 19, step is 42 and mixState becomes 42.
        final int step = phase + 0x17;
        mixState = step % 128;
        // Argument order matters: the URL comes first and the EncodedAnswer second. A mismatch
        // throws ClassCastException.
        final HttpRequest request = ChallengeFetcher.buildRequest((URL) key, (EncodedAnswer) value);
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return request;
    }
}
