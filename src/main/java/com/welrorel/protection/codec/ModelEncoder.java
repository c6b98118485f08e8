/*
 * Supplies one shared Function that encodes a ModelRecord by passing it to
 * PayloadEncoder.encodeModel and returning that array. The static counters state and index are
 * moved on class load and around each call without touching the result.
 */
package com.welrorel.protection.codec;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.ModelRecord;

final class ModelEncoder implements Function<ModelRecord, byte[]> {

    private static final ModelEncoder instance = new ModelEncoder();

    // Obfuscation counters; their parity selects deliberately failing branches.
    private static int state;

    private static int index = 1;

    static {
        int i = state + 53 - 1 - 1;
        index = i % 128;
        int i1 = i % 2;
    }

    private ModelEncoder() {
    }

    public static Function<ModelRecord, byte[]> getInstance() {
        // ~-(-x) is ~x, so this is (index & 13) + (index | 13), that is index + 13; the state it
        // sets is replaced a few lines on by (index + 69) mod 128.
        int i = (index & 13) - ~-(-(index | 13)) - 1;
        state = i % 128;
        int i2 = i % 2;
        ModelEncoder modelEncoder = instance;
        int i3 = (index & 69) + (index | 69);
        state = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 39 / 0;
        }
        return modelEncoder;
    }

    @Override
    public final byte[] apply(ModelRecord modelRecord) {
        int i = state + 12 + 0 - 1;
        index = i % 128;
        int i2 = i % 2;
        byte[] encodeModel = PayloadEncoder.encodeModel(modelRecord);
        int i3 = (index & 125) + (index | 125);
        state = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 53 / 0;
        }
        return encodeModel;
    }
}
