/*
 * Encodes a ChallengeConfig as a positional three-entry JSON array: the token or null, a nested
 * array of its keys, and its count.
 */
package com.welrorel.protection.auth;

import org.json.JSONArray;
import org.json.JSONException;

import com.welrorel.protection.json.JsonArrayBuilder;

final class TokenJsonConverter {

    static JSONArray toJson(ChallengeConfig config) {
        try {
            // Example: token "t", keys "a" and "b", and count 5 give ["t",["a","b"],5]. An absent
            // token puts null in the first slot through orNull, and any RuntimeException yields
            // the empty array below.
            return JsonArrayBuilder.create()
                    .add((String) config.getToken().orNull())
                    .add(JsonArrayBuilder.create()
                            .addAll(config.getKeys())
                            .getArray())
                    .add(Integer.valueOf(config.getCount()))
                    .getArray();
        } catch (RuntimeException e) {
            // An empty array stands in when the config cannot be serialized
            return new JSONArray();
        }
    }

}
