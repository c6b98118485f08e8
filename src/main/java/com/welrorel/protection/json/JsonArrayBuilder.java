/*
 * Wraps one org.json JSONArray, made fresh for each builder, and appends values in call order
 * through chained add methods that each return the same builder. getArray hands back the live
 * array, so later adds still change an array that was already returned.
 */
package com.welrorel.protection.json;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonArrayBuilder {

	public static JsonArrayBuilder create() {
		return new JsonArrayBuilder();
	}
	
	private final JSONArray array;
	
	private JsonArrayBuilder() {
		this.array = new JSONArray();
	}
	
	public JsonArrayBuilder add(JSONObject value) {
		this.array.put(value);
		return this;
	}

	public JsonArrayBuilder add(JSONArray value) {
		this.array.put(value);
		return this;
	}

	public JsonArrayBuilder add(String value) {
		this.array.put(value);
		return this;
	}

	public JsonArrayBuilder add(Integer value) {
		this.array.put(value);
		return this;
	}

	public JsonArrayBuilder add(Long value) {
		this.array.put(value);
		return this;
	}
	
	/**
	 * Appends each string in iteration order; a null iterable throws NullPointerException before
	 * anything is added.
	 */
	public JsonArrayBuilder addAll(final Iterable<String> value) {
        for (String o : value) {
            this.array.put(o);
        }
		return this;
	}

	public JsonArrayBuilder addAllArrays(final Iterable<JSONArray> value) {
        for (final Iterator<JSONArray> iterator = value.iterator(); iterator.hasNext();) {
            this.array.put(iterator.next());
        }
		return this;
	}

	public JSONArray getArray() {
		return this.array;
	}

}
