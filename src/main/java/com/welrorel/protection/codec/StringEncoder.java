/*
 * Provides one shared Function that turns a String into bytes by delegating to
 * PayloadEncoder.encodeString. The static counters state and index are recomputed on class load
 * and in each getInstance and apply call, apart from the input.
 */
package com.welrorel.protection.codec;

import com.welrorel.protection.functional.Function;

final class StringEncoder implements Function<String, byte[]> {

    private static final StringEncoder instance = new StringEncoder();

    // Obfuscation counters; their parity selects deliberately failing branches.
    private static int state;

    private static int index = 1;

    static {
        // XOR plus twice the AND is state + 105, so index starts at 105.
        int i = (state ^ 105) + ((state & 105) << 1);
        index = i % 128;
        int i1 = i % 2;
    }

    private StringEncoder() {
    }

    public static Function<String, byte[]> getInstance() {
        int i = state + 8 - 1;
        index = i % 128;
        StringEncoder stringEncoder;
        if (i % 2 != 0) {
            stringEncoder = instance;
        } else {
            stringEncoder = instance;
            ((StringEncoder) null).hashCode();
        }
        int i1 = ((index | 99) << 1) - (index ^ 99);
        state = i1 % 128;
        if (i1 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return stringEncoder;
    }

    @Override
    public final byte[] apply(String str) {
        int i = (index ^ 52) + ((index & 52) << 1);
        // Adding (i | -1) << 1, which is -2, and subtracting ~i leaves i - 1, so state becomes
        // (index + 51) mod 128.
        int i1 = ((i | -1) << 1) - ~i;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            return PayloadEncoder.encodeString(str);
        }
        byte[] encodeString = PayloadEncoder.encodeString(str);
        int i2 = 34 / 0;
        return encodeString;
    }
}
