/*
 * Singleton Function that casts its argument to a Map.Entry and returns
 * HttpConnectionHandler.encodeEntry for it; an argument that is not an entry fails with
 * ClassCastException.
 */
package com.welrorel.protection.request;

import com.welrorel.protection.functional.Function;

import java.util.Map;

final class EntryTextMapper implements Function {

    private static final EntryTextMapper INSTANCE = new EntryTextMapper();

    public static Function getInstance() {
        return INSTANCE;
    }

    private EntryTextMapper() {}

    @Override
    public Object apply(Object _entry) {
        Map.Entry entry = (Map.Entry) _entry;
        return HttpConnectionHandler.encodeEntry( entry );
    }
}
