/*
 * Exposes a single shared Function that turns a ChallengeConfig into bytes with
 * PayloadEncoder.encodeChallenge and hands back that array. The static counters index and state
 * are stepped on class load, in getInstance and twice in apply, and do not affect the bytes.
 */
package com.welrorel.protection.codec;

import com.welrorel.protection.auth.ChallengeConfig;
import com.welrorel.protection.functional.Function;

final class RequestEncoder implements Function<ChallengeConfig, byte[]> {
    // Obfuscation counters; their parity selects deliberately failing branches.
    private static int index = 1;

    private static final RequestEncoder instance = new RequestEncoder();

    private static int state;

    static {
        // Starting from index 1, 1 + 86 - 1 gives 86 for state.
        int i = index + 86 + 0 - 1;
        state = i % 128;
        int i1 = i % 2;
    }

    private RequestEncoder() {
    }

    public static Function<ChallengeConfig, byte[]> getInstance() {
        int i = state + 53;
        index = i % 128;
        int i2 = i % 2;
        RequestEncoder requestEncoder = instance;
        // Twice state | 113 minus state ^ 113 equals state + 113, so this second assignment
        // overrides the index set from state + 53 above.
        int i3 = ((state | 113) << 1) - ~-(~state & 113 | state & ~113) - 1;
        index = i3 % 128;
        int i4 = i3 % 2;
        return requestEncoder;
    }

    @Override
    public final byte[] apply(ChallengeConfig challengeConfig) {
        int i = index ^ 111;
        int i1 = ((index & 111 | i) << 1) - i;
        state = i1 % 128;
        byte[] encodeChallenge;
        if (i1 % 2 != 0) {
            encodeChallenge = PayloadEncoder.encodeChallenge(challengeConfig);
            ((RequestEncoder) null).hashCode();
        } else {
            encodeChallenge = PayloadEncoder.encodeChallenge(challengeConfig);
        }
        int i2 = state ^ 125;
        int i3 = ((state & 125 | i2) << 1) - ~-i2 - 1;
        index = i3 % 128;
        if (i3 % 2 != 0) {
            return encodeChallenge;
        }
        int i4 = 98 / 0;
        return encodeChallenge;
    }
}
