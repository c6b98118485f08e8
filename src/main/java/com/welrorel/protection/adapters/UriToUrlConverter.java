/*
 * Builds a URL from a URI and a parameter map through HttpConnectionHandler.buildUrl. A single
 * shared instance is used. apply catches every Throwable and rethrows the same object through
 * sneakyThrow, so checked exceptions from the build leave apply without being declared or wrapped.
 */
package com.welrorel.protection.adapters;

import com.welrorel.protection.functional.BiFunction;
import com.welrorel.protection.request.HttpConnectionHandler;
import java.net.URI;
import java.net.URL;
import java.util.Map;

final class UriToUrlConverter implements BiFunction {

    // Opaque counters; some of their states force deliberate runtime faults.
    private static int mixState = 0;
    private static int phase = 1;
    private static final UriToUrlConverter INSTANCE = new UriToUrlConverter();

    static {
        // Runs after INSTANCE exists. step is 0 + 53 = 53, so phase becomes 53.
        final int step = mixState + 0x35;
        phase = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private UriToUrlConverter() {
    }

    public static BiFunction getInstance() {
        // Overwritten three lines later, so phase ends at (mixState + 43) % 128, which is 43 while
        // mixState is 0.
        phase = (mixState + 0x34 - 1) % 128;
        final UriToUrlConverter singleton = INSTANCE;
        final int step = mixState + 0x2b;
        phase = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return singleton;
    }

    @Override
    public Object apply(final Object uri, final Object params) {
        try {
            // With mixState 0, step is 31 and phase becomes 31.
            final int step = mixState + 0x20 - 1;
            phase = step % 128;
            // The first argument must be a URI and the second a Map, or ClassCastException is
            // thrown and passes through the catch below.
            final URL url = HttpConnectionHandler.buildUrl((URI) uri, (Map) params);
            if (step % 2 == 0) {
                int fault = 34 / 0;
            }
            // From phase 31, next is 132 and mixState becomes 4.
            final int next = phase + 0x65;
            mixState = next % 128;
            if (next % 2 != 0) {
                int fault = 72 / 0;
            }
            return url;
        } catch (final Throwable $ex) {
            throw sneakyThrow($ex);
        }
    }

    /**
     * The cast to T is unchecked and erased at runtime, so the original throwable is thrown as is.
     * The RuntimeException return type lets callers write throw sneakyThrow(x) and end the branch
     * for the compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }
}
