package com.welrorel.protection.adapters;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.EncodedAnswer;

/**
 * Converts an encoded answer into an {@link EncodedAnswer} object.
 *
 * @see EncodedAnswer
 */
final class ModelFactory implements Function<String, EncodedAnswer> {

    /**
     * No fields, so the single instance can be shared freely.
     */
    private static final ModelFactory INSTANCE = new ModelFactory();

    private ModelFactory() {}

    /**
     * Returns a thread-safe singleton.
     *
     * @return a stateless encoded answer factory
     */
    public static Function<String, EncodedAnswer> getInstance() {
        return INSTANCE;
    }

    @Override
    public EncodedAnswer apply(String str) {
        // The string is passed through unchanged; no decoding or validation happens here, and a
        // new object is built each call.
        EncodedAnswer encodedAnswer = new EncodedAnswer(str);
        return encodedAnswer;
    }
}
