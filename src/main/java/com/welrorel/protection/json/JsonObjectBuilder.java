/*
 * Collects key/value pairs in a list and writes them into a new org.json JSONObject only when
 * build runs, in insertion order. Because entries are kept rather than merged, a repeated key is
 * settled at build time, and the later put overwrites the earlier one. Each build call makes a
 * separate object from the same entries.
 */
package com.welrorel.protection.json;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectBuilder {

	public static JsonObjectBuilder create() {
		return new JsonObjectBuilder();
	}
	
	private final List<Map.Entry<String, Object>> jsonEntries;
	
	private JsonObjectBuilder() {
		this.jsonEntries = new ArrayList<>();
	}
	
	public JsonObjectBuilder put(final String key, final String value) {
		jsonEntries.add(new AbstractMap.SimpleEntry<>(key, value));
		return this;
	}
	
	public JsonObjectBuilder put(final String key, final Integer value) {
		jsonEntries.add(new AbstractMap.SimpleEntry<>(key, value));
		return this;
	}
	
	public JsonObjectBuilder putAll(final Iterable<Map.Entry<String, String>> entries) {
        for (Map.Entry<String, String> value : entries) {
            final String key = value.getKey(); 
            final String val = value.getValue();
            jsonEntries.add(new AbstractMap.SimpleEntry<>(key, val));
        }
		return this;
	}

	public JSONObject build() {
        final JSONObject obj = new JSONObject();
        try {
            for (final Map.Entry<String, Object> entry : jsonEntries) {
                // A null value removes the key instead of storing it, so put("a","x") followed by
                // put("a",null) leaves no key a.
                obj.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            // Wraps a JSONException in an unchecked RuntimeException, so build declares no checked
            // exception.
            throw new RuntimeException(e);
        }
		return obj;
	}
	
}
