package com.welrorel.protection.codec;

import com.welrorel.protection.functional.Function;

/**
 * Encodes a stack trace element with {@link PayloadEncoder}.
 *
 * @see PayloadEncoder#encodeStackTraceElement(StackTraceElement)
 */
final class StackTraceEncoder implements Function<StackTraceElement, byte[]> {

    /**
     * Eagerly created at class load, so getInstance never returns null and needs no locking.
     */
    private static final StackTraceEncoder INSTANCE = new StackTraceEncoder();

    private StackTraceEncoder() {}

    /**
     * Returns a thread-safe singleton.
     *
     * @return a stateless serializer
     */
    public static Function<StackTraceElement, byte[]> getInstance() {
        return INSTANCE;
    }

    @Override
    public byte[] apply(StackTraceElement stackTraceElement) {
        // Null handling and the byte layout are decided by PayloadEncoder; this adapter adds no
        // checks of its own.
        byte[] payloadEncoder = PayloadEncoder.encodeStackTraceElement(stackTraceElement);
        return payloadEncoder;
    }
}
