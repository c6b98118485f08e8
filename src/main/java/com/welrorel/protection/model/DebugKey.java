/*
 * Immutable wrapper for the debug key. TokenClient builds it from the welrorel.debug_key system
 * property.
 */
package com.welrorel.protection.model;

/**
 * A debug key sent along with an answer.
 */
public final class DebugKey {
    private final String key;

    public DebugKey(final String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
