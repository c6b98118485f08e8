/*
 * Adapts PayloadEncoder.encodeUtf8Bytes to the package's Function interface as one stateless
 * shared instance, so callers can pass UTF-8 encoding around as a value.
 */
package com.welrorel.protection.codec;

import com.welrorel.protection.functional.Function;

/**
 * Encodes a string with {@link PayloadEncoder}.
 *
 * @see PayloadEncoder#encodeUtf8Bytes(String)
 */
final class Utf8BytesEncoder implements Function<String, byte[]> {

    /**
     * One shared instance is enough because the class holds no fields.
     */
    private static final Utf8BytesEncoder INSTANCE = new Utf8BytesEncoder();

    /**
     * Private, so getInstance is the only way to obtain the encoder.
     */
    private Utf8BytesEncoder() {}

    /**
     * Returns a thread-safe singleton.
     *
     * @return a stateless serializer
     */
    public static Function<String, byte[]> getInstance() {
        return INSTANCE;
    }

    @Override
    public byte[] apply(String s) {
        // Any exception or null input behaviour comes straight from PayloadEncoder.encodeUtf8Bytes.
        byte[] bytes = PayloadEncoder.encodeUtf8Bytes(s);
        return bytes;
    }
}
