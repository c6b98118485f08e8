/*
 * Reads the "debug_information" string out of a parsed JSONObject, the same key that
 * DebugInfoWriter puts when building responses.
 */
package com.welrorel.protection.auth;

import org.json.JSONException;
import org.json.JSONObject;

import com.welrorel.protection.functional.Function;

final class DebugInfoReader implements Function {

    private static final DebugInfoReader INSTANCE = new DebugInfoReader();

    private DebugInfoReader() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) throws JSONException {
        // org.json's getString throws JSONException when the key is absent, and this method lets
        // it propagate.
        return ((JSONObject) o).getString("debug_information");
    }
}
