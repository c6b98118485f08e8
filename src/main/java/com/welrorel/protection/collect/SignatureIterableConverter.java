/*
 * Lets a signature array be turned into model records by DeviceInfoCollector.hashSignatures inside
 * the generic Function pipelines, through one instance that every caller shares.
 */
package com.welrorel.protection.collect;

import android.content.pm.Signature;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.ModelRecord;

/**
 * Stateless shared adapter that maps a signature array to hashes, one per signature.
 */
final class SignatureIterableConverter
        implements Function<Signature[], Iterable<ModelRecord>> {
    private static final SignatureIterableConverter instance = new SignatureIterableConverter();

    private SignatureIterableConverter() {
    }

    public static Function<Signature[], Iterable<ModelRecord>> getInstance() {
        return instance;
    }

    @Override
    public Iterable<ModelRecord> apply(final Signature[] signatures) {
        // The array is passed on as it is, so any handling of null or empty input happens in
        // hashSignatures.
        return DeviceInfoCollector.hashSignatures(signatures);
    }
}
