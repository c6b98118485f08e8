/*
 * Hands String-to-byte conversion to PayloadEncoder.encodeText through one shared instance. Each
 * entry point first recomputes state from index and branches on its parity. index starts at 1 and
 * nothing here reassigns it, so the even branch is the one taken.
 */
package com.welrorel.protection.codec;

import com.welrorel.protection.functional.Function;

/**
 * Stateless singleton encoding a String with PayloadEncoder.encodeText.
 */
final class LengthPrefixedTextEncoder implements Function<String, byte[]> {

    // Obfuscation counters; their parity selects deliberately failing branches.
    private static int index = 1;

    private static final LengthPrefixedTextEncoder instance = new LengthPrefixedTextEncoder();

    private static int state;

    static {
        // With index 1, (1|14)<<1 is 30 and 1^14 is 15, so i is 15. Then i1 is ~15 + 30 = -16 + 30
        // = 14, so state is 14 and the parity is even.
        int i = ((index | 14) << 1) - (index ^ 14);
        int i1 = ~i + ((i & ~0) << 1);
        state = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 98 / 0;
        }
    }

    private LengthPrefixedTextEncoder() {
    }

    /**
     * Returns the shared instance.
     */
    public static Function<String, byte[]> getInstance() {
        // With index 1 this is 1 + 115 = 116, which is even, so the shared instance is returned
        // here.
        int i = (index & 115) + (index | 115);
        state = i % 128;
        if (i % 2 == 0) {
            return instance;
        }
        LengthPrefixedTextEncoder lengthPrefixedTextEncoder = instance;
        ((LengthPrefixedTextEncoder) null).hashCode();
        return lengthPrefixedTextEncoder;
    }

    /**
     * Output comes solely from PayloadEncoder.encodeText.
     */
    @Override
    public final byte[] apply(String str) {
        // With index 1, i is 120 and i2 below is 98; both are even.
        int i = index + 120 - 1;
        state = i % 128;
        byte[] encodeText;
        if (i % 2 == 0) {
            encodeText = PayloadEncoder.encodeText(str);
        } else {
            encodeText = PayloadEncoder.encodeText(str);
            int i1 = 42 / 0;
        }
        int i2 = index + 98 - 1;
        state = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 63 / 0;
        }
        return encodeText;
    }
}
