/*
 * Exposes one shared Function from String to bytes that defers to PayloadEncoder.encodeToken and
 * returns its array. getInstance and apply each assign a counter twice, so only the second value
 * of state or index remains.
 */
package com.welrorel.protection.codec;

import com.welrorel.protection.functional.Function;

final class TokenEncoder implements Function<String, byte[]> {

    private static final TokenEncoder instance = new TokenEncoder();

    // Obfuscation counters; their parity selects deliberately failing branches.
    private static int state;

    private static int index = 1;

    static {
        int i = (state & 65) + (state | 65);
        index = i % 128;
        int i1 = i % 2;
    }

    private TokenEncoder() {
    }

    public static Function<String, byte[]> getInstance() {
        int i = index & 83;
        int i1 = -(-(index ^ 83 | i));
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        state = i2 % 128;
        int i3 = i2 % 2;
        TokenEncoder tokenEncoder = instance;
        int i4 = index & 29;
        int i5 = -(-(index ^ 29 | i4));
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        state = i6 % 128;
        int i7 = i6 % 2;
        return tokenEncoder;
    }

    @Override
    public final byte[] apply(String str) {
        int i = ((state | 98) << 1) - (state ^ 98);
        // ~i + 2i equals i - 1; since the line before yields state + 98, index becomes (state +
        // 97) mod 128, and it is later overwritten by (state + 57) mod 128.
        int i1 = ~i + ((i & ~0) << 1);
        index = i1 % 128;
        int i2 = i1 % 2;
        byte[] encodeToken = PayloadEncoder.encodeToken(str);
        int i3 = state & 57;
        int i4 = -(-(state ^ 57 | i3));
        int i5 = (i3 & i4) + (i4 | i3);
        index = i5 % 128;
        int i6 = i5 % 2;
        return encodeToken;
    }
}
