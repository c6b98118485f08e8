/*
 * Serializes a JSONObject back to JSON text via its toString, the reverse of the JsonObjectParser
 * step.
 */
package com.welrorel.protection.auth;

import org.json.JSONObject;

import com.welrorel.protection.functional.Function;

final class JsonStringifier implements Function {

    private static final JsonStringifier INSTANCE = new JsonStringifier();

    private JsonStringifier() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((JSONObject) o).toString();
    }
}
