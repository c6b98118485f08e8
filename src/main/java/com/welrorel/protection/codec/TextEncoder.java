/*
 * Supplies one shared Function that encodes a String through PayloadEncoder.encodeUtf8 and returns
 * that array unchanged. The static counters state and index are recomputed on class load and
 * inside getInstance and apply, and never feed the encoder.
 */
package com.welrorel.protection.codec;

import com.welrorel.protection.functional.Function;

final class TextEncoder implements Function<String, byte[]> {

    private static final TextEncoder instance = new TextEncoder();

    // Obfuscation counters; their parity selects deliberately failing branches.
    private static int state;

    private static int index = 1;

    static {
        int i = (state ^ 69) + ((state & 69) << 1);
        index = i % 128;
        int i1 = i % 2;
    }

    private TextEncoder() {
    }

    public static Function<String, byte[]> getInstance() {
        // i is twice index | 29 and i1 is minus index ^ 29, so their sum, stored in state, is
        // index + 29.
        int i = (index ^ 29 | index & 29) << 1;
        int i1 = -(~index & 29 | index & ~29);
        int i2 = (i & i1) + (i1 | i);
        state = i2 % 128;
        int i3 = i2 % 2;
        TextEncoder textEncoder = instance;
        int i4 = state & 121;
        int i5 = (state | 121) & ~i4;
        int i6 = i4 << 1;
        // i5 is state ^ 121 and i6 is twice state & 121; twice their OR minus their XOR adds them,
        // giving state + 121.
        int i7 = ((i5 | i6) << 1) - (i5 ^ i6);
        index = i7 % 128;
        if (i7 % 2 == 0) {
            int i8 = 94 / 0;
        }
        return textEncoder;
    }

    @Override
    public final byte[] apply(String str) {
        int i = (index & 118) + (index | 118);
        int i1 = ((i | -1) << 1) - ~i;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            return PayloadEncoder.encodeUtf8(str);
        }
        byte[] encodeUtf8 = PayloadEncoder.encodeUtf8(str);
        int length = ((Object[]) null).length;
        return encodeUtf8;
    }
}
