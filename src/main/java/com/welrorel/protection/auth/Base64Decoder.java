/*
 * Shared, stateless function that decodes a Base64 string through Base64Codec.decode, so decoding
 * can sit in a chain of Function steps.
 */
package com.welrorel.protection.auth;

import com.welrorel.protection.encoding.Base64Codec;
import com.welrorel.protection.encoding.Base64DecodeException;
import com.welrorel.protection.functional.Function;

final class Base64Decoder implements Function {

    private static final Base64Decoder INSTANCE = new Base64Decoder();

    private Base64Decoder() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) throws Base64DecodeException {
        // The input must be a String, or the cast throws ClassCastException; decode failures come
        // out as the declared Base64DecodeException.
        return Base64Codec.decode((String) input);
    }
}
