package com.welrorel.protection.collect;

import com.welrorel.protection.functional.Function;

/**
 * Stateless singleton that encodes a byte array with the repackaged codec and returns the result
 * as a String.
 */
final class Base64Encoder2 implements Function {
    private static final Function INSTANCE = new Base64Encoder2();

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object apply(Object input) {
        // The String is built with the platform default charset.
        return new String(org.apache.commons.codec.binary.Base64.encodeBase64((byte[]) input));
    }

    private Base64Encoder2() {

    }
}
