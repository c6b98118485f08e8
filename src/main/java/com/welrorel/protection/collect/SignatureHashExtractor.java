/*
 * Exposes signature hashing as one shared Function instance; with no fields, the same object can
 * be reused for every signature.
 */
package com.welrorel.protection.collect;

import android.content.pm.Signature;
import com.welrorel.protection.functional.Function;

/**
 * Stateless singleton that adapts DeviceInfoCollector.hashSignature to Function for Signature
 * inputs.
 */
final class SignatureHashExtractor implements Function {
    private SignatureHashExtractor() {
    }

    private static final SignatureHashExtractor INSTANCE = new SignatureHashExtractor();

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object apply(Object input) {
        // Non-Signature inputs fail this cast with ClassCastException.
        return DeviceInfoCollector.hashSignature((Signature) input);
    }
}
