/*
 * Parses JSON text into a new org.json JSONObject; malformed text surfaces as the JSONException
 * declared on apply.
 */
package com.welrorel.protection.auth;

import org.json.JSONException;
import org.json.JSONObject;

import com.welrorel.protection.functional.Function;

final class JsonObjectParser implements Function {

    private static final JsonObjectParser INSTANCE = new JsonObjectParser();

    private JsonObjectParser() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) throws JSONException {
        // The input must be a String, or the cast fails before parsing starts.
        return new JSONObject((String) o);
    }

}
