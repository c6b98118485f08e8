package com.welrorel.protection.model;

/**
 * A debug key sent along with an answer.
 */
public final class DebugInfo2 {
    private final String key;

    public DebugInfo2(final String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
