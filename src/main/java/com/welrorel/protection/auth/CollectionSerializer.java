/*
 * Turns a collection of ChallengeConfig values into one JSON array built from the per-config
 * arrays that TokenJsonTransformer produces, using a single shared stateless instance.
 */
package com.welrorel.protection.auth;

import java.util.Collection;

import com.welrorel.protection.encoding2.TransformingIterable;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.json.JsonArrayBuilder;

final class CollectionSerializer implements Function {

    private static final CollectionSerializer INSTANCE = new CollectionSerializer();

    private CollectionSerializer() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        Collection collection = (Collection) o;
        // Each element goes through TokenJsonTransformer. A config that cannot be serialized
        // yields an empty array from TokenJsonConverter, so it does not stop the other elements
        // from being added.
        return JsonArrayBuilder.create()
                .addAllArrays(TransformingIterable.transform(TokenJsonTransformer.getInstance(), collection))
                .getArray();
    }

}
