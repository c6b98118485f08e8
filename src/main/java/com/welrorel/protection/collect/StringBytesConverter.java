/*
 * Shared stateless function that converts a string to bytes through DeviceInfoCollector.toBytes,
 * so the character encoding is chosen there and not here.
 */
package com.welrorel.protection.collect;

import com.welrorel.protection.functional.Function;

final class StringBytesConverter
        implements Function<String, byte[]> {
    private static final StringBytesConverter instance = new StringBytesConverter();

    private StringBytesConverter() {
    }

    public static Function<String, byte[]> getInstance() {
        return instance;
    }

    @Override
    public byte[] apply(final String str) {
        return DeviceInfoCollector.toBytes(str);
    }
}
