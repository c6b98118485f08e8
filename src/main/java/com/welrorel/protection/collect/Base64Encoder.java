/*
 * Shared stateless function that turns bytes into Base64 text with Commons Codec.
 */
package com.welrorel.protection.collect;

import com.welrorel.protection.functional.Function;

final class Base64Encoder
        implements Function<byte[], String> {
    private static final Base64Encoder instance = new Base64Encoder();

    private Base64Encoder() {
    }

    public static Function<byte[], String> getInstance() {
        return instance;
    }

    @Override
    public String apply(final byte[] bytes) {
        // Encoding is unchunked, so the text has no line breaks; every three input bytes give four
        // characters.
        return new String(org.apache.commons.codec.binary.Base64.encodeBase64(bytes));
    }
}
