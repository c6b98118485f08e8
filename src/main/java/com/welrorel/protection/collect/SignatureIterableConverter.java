package com.welrorel.protection.collect;

import android.content.pm.Signature;

import com.welrorel.protection.functional.Function;

/**
 * Stateless shared adapter that maps a signature array to strings, one per signature.
 */
final class SignatureIterableConverter
        implements Function<Signature[], Iterable<String>> {
    private static final SignatureIterableConverter instance = new SignatureIterableConverter();

    private SignatureIterableConverter() {
    }

    public static Function<Signature[], Iterable<String>> getInstance() {
        return instance;
    }

    @Override
    public Iterable<String> apply(final Signature[] signatures) {
        // Handling of a null or empty array is left to the collector.
        return DeviceInfoCollector.signatureStrings(signatures);
    }
}
