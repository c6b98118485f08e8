/*
 * Exposes a single shared Function that encodes a collection of strings by passing it unchanged to
 * PayloadEncoder.encodeCollection and returning that array. Class loading and each getInstance or
 * apply call also step the static counters index and state, which play no part in the result.
 */
package com.welrorel.protection.codec;

import java.util.Collection;

import com.welrorel.protection.functional.Function;

final class CollectionEncoder implements Function<Collection<String>, byte[]> {
    // Obfuscation counters; their parity selects deliberately failing branches.
    private static int index = 1;

    private static final CollectionEncoder instance = new CollectionEncoder();

    private static int state;

    static {
        int i = index & 63;
        int i1 = index ^ 63 | i;
        // index & 63 is a subset of index | 63, so the sum is index + 63; with index at 1, state
        // starts at 64.
        int i2 = (i & i1) + (i1 | i);
        state = i2 % 128;
        int i3 = i2 % 2;
    }

    private CollectionEncoder() {
    }

    public static Function<Collection<String>, byte[]> getInstance() {
        int i = index & 29;
        int i1 = -(-(index ^ 29 | i));
        // Twice the OR minus the XOR equals the plain sum, so state becomes (index + 29) mod 128.
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        state = i2 % 128;
        int i3 = i2 % 2;
        CollectionEncoder collectionEncoder = instance;
        int i4 = state + 70 + 0 - 1;
        index = i4 % 128;
        if (i4 % 2 != 0) {
            return collectionEncoder;
        }
        ((CollectionEncoder) null).hashCode();
        return collectionEncoder;
    }

    @Override
    public final byte[] apply(Collection<String> collection) {
        int i = state + 88 + 0 - 1;
        index = i % 128;
        int i1 = i % 2;
        byte[] encodeCollection = PayloadEncoder.encodeCollection(collection);
        int i2 = index + 51;
        state = i2 % 128;
        if (i2 % 2 == 0) {
            return encodeCollection;
        }
        ((CollectionEncoder) null).hashCode();
        return encodeCollection;
    }
}
