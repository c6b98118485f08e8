/*
 * Singleton Function that casts its argument to a String and returns
 * HttpConnectionHandler.decodeParam for it; ParamSplitter applies it to each "&"-separated piece.
 */
package com.welrorel.protection.request;

import com.welrorel.protection.functional.Function;

final class StringResolver implements Function {
    private static final StringResolver INSTANCE = new StringResolver();

    public static Function getInstance() {
        return INSTANCE;
    }

    private StringResolver() {}

    @Override
    public Object apply(Object _string) {
        String string = (String) _string;
        return HttpConnectionHandler.decodeParam( string );
    }
}
