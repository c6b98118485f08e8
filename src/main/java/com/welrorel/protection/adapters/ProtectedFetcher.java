/*
 * Fetches a challenge for a token response. apply forwards three stored functions, a base URL and
 * the TokenResponse to ChallengeFetcher.fetchChallenge and returns its Result. The functions are
 * passed to fetchChallenge in the same positional order in which create receives them, so callers
 * must keep that order. The static counters are shared by every instance.
 */
package com.welrorel.protection.adapters;

import com.welrorel.protection.auth.TokenResponse;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Result;
import java.net.URL;

final class ProtectedFetcher implements Function {

    // Opaque counters; some of their states force deliberate runtime faults.
    private static int mixCounter = 0;
    private static int mixState = 1;
    /**
     * Positional dependencies: primary, secondary and tertiary reach fetchChallenge in this order.
     */
    private final Function primary;
    private final Function secondary;
    private final Function tertiary;
    private final URL baseUrl;

    private ProtectedFetcher(
            final Function primary,
            final Function secondary,
            final Function tertiary,
            final URL baseUrl) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.baseUrl = baseUrl;
    }

    public static Function create(
            final Function primary,
            final Function secondary,
            final Function tertiary,
            final URL baseUrl) {
        final ProtectedFetcher fetcher = new ProtectedFetcher(primary, secondary, tertiary, baseUrl);
        // From the initial mixCounter of 0, step is 103, so mixState becomes 103.
        final int step = mixCounter + 103;
        mixState = step % 128;
        if (step % 2 == 0) {
            int fault = 77 / 0;
        }
        return fetcher;
    }

    @Override
    public Object apply(final Object token) {
        // With mixState at 103, step is 186 and mixCounter becomes 58. The later update then sets
        // mixState to (58 + 57) % 128 = 115.
        final int step = mixState + 0x53;
        mixCounter = step % 128;
        // Casting a non-TokenResponse argument throws ClassCastException.
        final Result result = ChallengeFetcher.fetchChallenge(primary, secondary, tertiary, baseUrl, (TokenResponse) token);
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        mixState = (mixCounter + 0x39) % 128;
        return result;
    }
}
