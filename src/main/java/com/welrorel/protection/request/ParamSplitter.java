/*
 * Singleton Function that splits a string on "&", resolves each piece with StringResolver, and
 * passes the transformed pieces to FlatIterable.flatten.
 */
package com.welrorel.protection.request;

import com.welrorel.protection.encoding2.TransformingIterable;
import com.welrorel.protection.functional.FlatIterable;
import com.welrorel.protection.functional.Function;

final class ParamSplitter implements Function {
    private static final ParamSplitter INSTANCE = new ParamSplitter();

    public static Function getInstance() {
        return INSTANCE;
    }

    private ParamSplitter() {}

    @Override
    public Object apply(Object obj) {
        String text = (String) obj;

        // For "a=1&b=2" the pieces are "a=1" and "b=2"; String.split drops trailing empty pieces,
        // so "a=1&" gives only "a=1".
        return FlatIterable.flatten(TransformingIterable.transform( StringResolver.getInstance(), text.split( "&" ) ));
    }
}
