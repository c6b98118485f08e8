/*
 * Supplies a new empty org.json JSONArray on every call, so no two callers ever share the same
 * mutable array instance.
 */
package com.welrorel.protection.auth;

import org.json.JSONArray;

import com.welrorel.protection.functional.Supplier;

final class JsonObjectFactory implements Supplier {

    private static final JsonObjectFactory INSTANCE = new JsonObjectFactory();

    private JsonObjectFactory() {
    }

    public static Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return new JSONArray();
    }

}
