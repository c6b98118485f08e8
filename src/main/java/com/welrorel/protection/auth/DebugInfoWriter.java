/*
 * Consumer bound to one JsonObjectBuilder that stores a DebugInfo's text under
 * "debug_information"; TokenResponse creates one per response and hands it to ifPresent.
 */
package com.welrorel.protection.auth;

import com.welrorel.protection.functional.Consumer;
import com.welrorel.protection.json.JsonObjectBuilder;
import com.welrorel.protection.model.DebugInfo;

final class DebugInfoWriter implements Consumer {

    /**
     * The builder is mutated in place on each accept, so the writer only affects the object it was
     * created for.
     */
    private final JsonObjectBuilder builder;

    private DebugInfoWriter(JsonObjectBuilder builder) {
        this.builder = builder;
    }

    public static Consumer create(JsonObjectBuilder builder) {
        return new DebugInfoWriter(builder);
    }

    @Override
    public void accept(Object o) {
        builder.put("debug_information", ((DebugInfo) o).getInfo());
    }

}
