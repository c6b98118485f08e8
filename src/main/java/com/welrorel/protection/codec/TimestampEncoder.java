/*
 * Gives one shared Function from Long to bytes that returns what PayloadEncoder.encodeTimestamp
 * makes of the value. It updates the static counters state and index on class load, in getInstance
 * and twice in apply, without using them for the result.
 */
package com.welrorel.protection.codec;

import com.welrorel.protection.functional.Function;

final class TimestampEncoder implements Function<Long, byte[]> {

    private static final TimestampEncoder instance = new TimestampEncoder();

    // Obfuscation counters; their parity selects deliberately failing branches.
    private static int state;

    private static int index = 1;

    static {
        int i = state & 53;
        int i1 = i + (state ^ 53 | i);
        index = i1 % 128;
        if (i1 % 2 == 0) {
            ((TimestampEncoder) null).hashCode();
        }
    }

    private TimestampEncoder() {
    }

    public static Function<Long, byte[]> getInstance() {
        // XOR plus twice the AND is index + 77; with index 53 after load, state is 2, and the next
        // assignment replaces it with (index + 119) mod 128, here 44.
        int i = (index ^ 77) + ((index & 77) << 1);
        state = i % 128;
        TimestampEncoder timestampEncoder;
        if (i % 2 == 0) {
            timestampEncoder = instance;
        } else {
            timestampEncoder = instance;
            ((TimestampEncoder) null).hashCode();
        }
        int i3 = ((index | 119) << 1) - (index ^ 119);
        state = i3 % 128;
        int i4 = i3 % 2;
        return timestampEncoder;
    }

    @Override
    public final byte[] apply(Long l) {
        int i = (state ^ 47) - ~-(-((state & 47) << 1)) - 1;
        index = i % 128;
        int i1 = i % 2;
        byte[] encodeTimestamp = PayloadEncoder.encodeTimestamp(l);
        int i2 = index & 81;
        int i3 = index | 81;
        // i2 is contained in i3, so twice their OR minus their XOR is i3 + i2, that is index + 81.
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        state = i4 % 128;
        int i5 = i4 % 2;
        return encodeTimestamp;
    }
}
