/*
 * Gives one shared Function from Long to bytes that returns whatever PayloadEncoder.encodeLong
 * builds for the value. The static counters state and index are reshuffled on class load and in
 * both getInstance and apply.
 */
package com.welrorel.protection.codec;

import com.welrorel.protection.functional.Function;

final class LongEncoder implements Function<Long, byte[]> {

    private static final LongEncoder instance = new LongEncoder();

    // Obfuscation counters; their parity selects deliberately failing branches.
    private static int state;

    private static int index = 1;

    static {
        int i = state ^ 29;
        int i1 = (state & 29 | i) << 1;
        int i2 = -i;
        // i1 is twice state | 29 and i2 subtracts state ^ 29, which leaves state + 29, so index
        // starts at 29.
        int i3 = (i1 & i2) + (i1 | i2);
        index = i3 % 128;
        int i4 = i3 % 2;
    }

    private LongEncoder() {
    }

    public static Function<Long, byte[]> getInstance() {
        int i = (state ^ 91) - ~((state & 91) << 1) - 1;
        index = i % 128;
        int i1 = i % 2;
        LongEncoder longEncoder = instance;
        int i2 = index ^ 107;
        int i3 = -(-((index & 107) << 1));
        int i4 = (i2 & i3) + (i3 | i2);
        state = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 69 / 0;
        }
        return longEncoder;
    }

    @Override
    public final byte[] apply(Long l) {
        int i = (index & 112) + (index | 112);
        // i | -1 is -1, so this is -2 + i + 1, one less than i; state becomes (index + 111) mod
        // 128 before it is overwritten below.
        int i1 = ((i | -1) << 1) - ~i;
        state = i1 % 128;
        int i2 = i1 % 2;
        byte[] encodeLong = PayloadEncoder.encodeLong(l);
        int i3 = index & 113;
        int i4 = -(-(index ^ 113 | i3));
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        state = i5 % 128;
        if (i5 % 2 != 0) {
            ((LongEncoder) null).hashCode();
        }
        return encodeLong;
    }
}
