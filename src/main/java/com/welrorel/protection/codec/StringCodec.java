/*
 * Offers one shared Function from String to bytes whose apply calls
 * PayloadEncoder.encodeStringCodec and returns that array. Class load, getInstance and apply each
 * recompute the static counters index and state from one another.
 */
package com.welrorel.protection.codec;

import com.welrorel.protection.functional.Function;

final class StringCodec implements Function<String, byte[]> {

    // Obfuscation counters; their parity selects deliberately failing branches.
    private static int index = 1;

    private static final StringCodec instance = new StringCodec();

    private static int state;

    static {
        int i = index ^ 57;
        int i1 = (index & 57 | i) << 1;
        int i2 = -i;
        // Twice index | 57 minus index ^ 57 is index + 57, so with index 1, state starts at 58.
        int i3 = ((i1 | i2) << 1) - (i1 ^ i2);
        state = i3 % 128;
        int i4 = i3 % 2;
    }

    private StringCodec() {
    }

    public static Function<String, byte[]> getInstance() {
        int i = (state & 18) + (state | 18);
        // (i | -1) << 1 is -2, and subtracting ~i adds i + 1, so index becomes (state + 17) mod
        // 128; a state of 58 gives 75.
        int i1 = ((i | -1) << 1) - ~i;
        index = i1 % 128;
        if (i1 % 2 == 0) {
            StringCodec stringCodec = instance;
            int length = ((Object[]) null).length;
            return stringCodec;
        }
        return instance;
    }

    @Override
    public final byte[] apply(String str) {
        int i = state & 71;
        int i1 = i - ~-(-(state ^ 71 | i)) - 1;
        index = i1 % 128;
        if (i1 % 2 == 0) {
            byte[] encodeStringCodec = PayloadEncoder.encodeStringCodec(str);
            int i2 = 64 / 0;
            return encodeStringCodec;
        }
        return PayloadEncoder.encodeStringCodec(str);
    }
}
