/*
 * Consumer bound to one JsonObjectBuilder that copies a Challenge's token into it under the
 * "old_token" key, in the same style DebugInfoWriter uses for "debug_information".
 */
package com.welrorel.protection.auth;

import com.welrorel.protection.functional.Consumer;
import com.welrorel.protection.json.JsonObjectBuilder;
import com.welrorel.protection.model.Challenge;

final class OldTokenWriter implements Consumer {

    /**
     * Mutated in place on every accept call; accept returns nothing.
     */
    private final JsonObjectBuilder builder;

    private OldTokenWriter(JsonObjectBuilder builder) {
        this.builder = builder;
    }

    public static Consumer create(JsonObjectBuilder builder) {
        return new OldTokenWriter(builder);
    }

    @Override
    public void accept(Object challenge) {
        builder.put("old_token", ((Challenge) challenge).getToken());
    }

}
