/*
 * Offers one shared Function that turns an Iterable of strings into bytes through
 * PayloadEncoder.encodeIterable. The static counters state and index are shifted on class load and
 * on each getInstance and apply call, independent of the input.
 */
package com.welrorel.protection.codec;

import com.welrorel.protection.functional.Function;

final class IterableEncoder implements Function<Iterable<String>, byte[]> {

    private static final IterableEncoder instance = new IterableEncoder();

    // Obfuscation counters; their parity selects deliberately failing branches.
    private static int state;

    private static int index = 1;

    static {
        int i = ((state | 32) << 1) - (state ^ 32);
        // Adding i | -1, which is -1, lowers i by one, so state 0 gives 32 and then 31 for index.
        int i1 = (i & ~0) + (i | -1);
        index = i1 % 128;
        if (i1 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private IterableEncoder() {
    }

    public static Function<Iterable<String>, byte[]> getInstance() {
        int i = state & ~75 | ~state & 75;
        int i1 = (state & 75) << 1;
        // XOR plus twice the AND of the two parts is state + 75, which is stored in index modulo
        // 128.
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        index = i2 % 128;
        IterableEncoder iterableEncoder;
        if (i2 % 2 == 0) {
            iterableEncoder = instance;
            int i3 = 37 / 0;
        } else {
            iterableEncoder = instance;
        }
        int i4 = (index ^ 3) + ((index & 3) << 1);
        state = i4 % 128;
        int i5 = i4 % 2;
        return iterableEncoder;
    }

    @Override
    public final byte[] apply(Iterable<String> iterable) {
        // The AND and the OR of index with 106 sum to index + 106, and the trailing - 1 makes the
        // stored value (index + 105) mod 128.
        int i = (index & 106) + (index | 106) + 0 - 1;
        state = i % 128;
        if (i % 2 != 0) {
            byte[] encodeIterable = PayloadEncoder.encodeIterable(iterable);
            int i1 = 87 / 0;
            return encodeIterable;
        }
        return PayloadEncoder.encodeIterable(iterable);
    }
}
