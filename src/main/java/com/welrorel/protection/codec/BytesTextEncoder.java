/*
 * Supplies one shared Function that turns a String into bytes by handing it to
 * PayloadEncoder.encodeBytesText and returning that array. The static counters state and index are
 * advanced on class load and on each getInstance and apply call, but they never reach the returned
 * bytes.
 */
package com.welrorel.protection.codec;

import com.welrorel.protection.functional.Function;

final class BytesTextEncoder implements Function<String, byte[]> {
    // Obfuscation counters; their parity selects deliberately failing branches.
    private static int state;

    private static int index = 1;

    private static final BytesTextEncoder instance = new BytesTextEncoder();

    static {
        int i = state & 115;
        // (state & 115) minus ~(state | 115) minus 1 equals state + 115, so while state is still
        // 0, index starts at 115.
        int i1 = i - ~(state ^ 115 | i) - 1;
        index = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 51 / 0;
        }
    }

    private BytesTextEncoder() {
    }

    public static Function<String, byte[]> getInstance() {
        // With index at 115 after class load, 115 + 119 = 234, so state becomes 106.
        int i = index + 119;
        state = i % 128;
        if (i % 2 != 0) {
            BytesTextEncoder bytesTextEncoder = instance;
            ((BytesTextEncoder) null).hashCode();
            return bytesTextEncoder;
        }
        return instance;
    }

    @Override
    public final byte[] apply(String str) {
        int i = state & 109;
        // The AND and the OR sum to state + 109, so index becomes (state + 109) mod 128.
        int i1 = i + (state ^ 109 | i);
        index = i1 % 128;
        byte[] encodeBytesText;
        if (i1 % 2 != 0) {
            encodeBytesText = PayloadEncoder.encodeBytesText(str);
        } else {
            encodeBytesText = PayloadEncoder.encodeBytesText(str);
            int i2 = 58 / 0;
        }
        int i3 = (index & ~53 | ~index & 53) + ((index & 53) << 1);
        state = i3 % 128;
        int i4 = i3 % 2;
        return encodeBytesText;
    }
}
