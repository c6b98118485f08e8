/*
 * Provides one shared Function that turns a String into bytes through
 * PayloadEncoder.encodeUtf8Bytes. The static counters state and index are advanced from one
 * another on class load, in getInstance and in apply, apart from the string.
 */
package com.welrorel.protection.codec;

import com.welrorel.protection.functional.Function;

final class Utf8Encoder implements Function<String, byte[]> {

    private static final Utf8Encoder instance = new Utf8Encoder();

    // Obfuscation counters; their parity selects deliberately failing branches.
    private static int state;

    private static int index = 1;

    static {
        int i = state & ~81 | ~state & 81;
        int i1 = -(-((state & 81) << 1));
        // XOR plus twice the AND is state + 81, so index starts at 81.
        int i2 = (i & i1) + (i1 | i);
        index = i2 % 128;
        if (i2 % 2 == 0) {
            ((Utf8Encoder) null).hashCode();
        }
    }

    private Utf8Encoder() {
    }

    public static Function<String, byte[]> getInstance() {
        int i = state & 53;
        // ~-(-x) is ~x, so this is (state & 53) + (state | 53), that is state + 53; with state 0,
        // index becomes 53.
        int i1 = i - ~-(-(state ^ 53 | i)) - 1;
        index = i1 % 128;
        if (i1 % 2 != 0) {
            return instance;
        }
        Utf8Encoder utf8Encoder = instance;
        int length = ((Object[]) null).length;
        return utf8Encoder;
    }

    @Override
    public final byte[] apply(String str) {
        int i = (index ^ 9) + ((index & 9) << 1);
        state = i % 128;
        if (i % 2 == 0) {
            return PayloadEncoder.encodeUtf8Bytes(str);
        }
        byte[] bArr = PayloadEncoder.encodeUtf8Bytes(str);
        ((Utf8Encoder) null).hashCode();
        return bArr;
    }
}
