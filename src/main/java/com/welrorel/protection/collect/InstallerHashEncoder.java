/*
 * Base64-encodes a byte array with Apache Commons Codec and returns the result as a String,
 * through one shared raw Function.
 */
package com.welrorel.protection.collect;

import com.welrorel.protection.functional.Function;

/**
 * Stateless singleton that encodes a byte array with the repackaged codec and returns the result
 * as a String.
 */
final class InstallerHashEncoder implements Function {
    private static final Function INSTANCE = new InstallerHashEncoder();

    public static Function getInstance() {
        return INSTANCE;
    }

    /**
     * The raw type means the input is cast, so anything other than a byte array fails with
     * ClassCastException.
     */
    @Override
    public final Object apply(Object input) {
        // The String is built with the platform default charset.
        return new String(org.apache.commons.codec.binary.Base64.encodeBase64((byte[]) input));
    }

    private InstallerHashEncoder() {

    }
}
