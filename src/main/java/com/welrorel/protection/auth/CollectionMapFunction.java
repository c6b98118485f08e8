/*
 * Maps a sequence of records to their strings by wrapping it in a TransformingIterable with
 * ModelStringReader; one shared instance serves every caller.
 */
package com.welrorel.protection.auth;

import com.welrorel.protection.encoding2.TransformingIterable;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.ModelRecord;

/**
 * Stateless singleton turning records into their texts, lazily and in order.
 */
final class CollectionMapFunction implements Function<Iterable<ModelRecord>, Iterable<String>> {

    private static final CollectionMapFunction INSTANCE = new CollectionMapFunction();

    private CollectionMapFunction() {
    }

    public static Function<Iterable<ModelRecord>, Iterable<String>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Iterable<String> apply(Iterable<ModelRecord> records) {
        // Nothing is read here; each record is converted when the result is iterated, so a failing
        // record surfaces only then.
        return TransformingIterable.transform(ModelStringReader.getInstance(), records);
    }
}
