/*
 * Provides a single shared Function from Integer to bytes that delegates to
 * PayloadEncoder.encodeInteger and returns its array as is. The static counters state and index
 * are updated around the call but never feed into it.
 */
package com.welrorel.protection.codec;

import com.welrorel.protection.functional.Function;

final class IntegerEncoder implements Function<Integer, byte[]> {

    private static final IntegerEncoder instance = new IntegerEncoder();

    // Obfuscation counters; their parity selects deliberately failing branches.
    private static int state;

    private static int index = 1;

    static {
        // XOR plus twice the AND is state + 39, so index starts at 39.
        int i = (state ^ 39) + ((state & 39) << 1);
        index = i % 128;
        if (i % 2 == 0) {
            ((IntegerEncoder) null).hashCode();
        }
    }

    private IntegerEncoder() {
    }

    public static Function<Integer, byte[]> getInstance() {
        int i = ((index | 25) << 1) - (index ^ 25);
        state = i % 128;
        if (i % 2 == 0) {
            return instance;
        }
        IntegerEncoder integerEncoder = instance;
        int i1 = 40 / 0;
        return integerEncoder;
    }

    @Override
    public final byte[] apply(Integer num) {
        int i = ((index | 19) << 1) - (index ^ 19);
        state = i % 128;
        int i1 = i % 2;
        byte[] encodeInteger = PayloadEncoder.encodeInteger(num);
        int i2 = state & 13;
        // Masking off the shared bits gives state ^ 13, and the rest adds 2 * (state & 13), so
        // index becomes (state + 13) mod 128.
        int i3 = ((state | 13) & ~i2) - ~-(-(i2 << 1)) - 1;
        index = i3 % 128;
        if (i3 % 2 != 0) {
            return encodeInteger;
        }
        int length = ((Object[]) null).length;
        return encodeInteger;
    }
}
