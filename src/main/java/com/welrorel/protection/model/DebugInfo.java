/*
 * Immutable wrapper for the server's debug text. Session writes it to the log when a response
 * carries it.
 */
package com.welrorel.protection.model;

/**
 * Debug information the server returns with a token.
 */
public final class DebugInfo {
    private final String info;

    public DebugInfo(final String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }
}
