/*
 * Immutable holder of the manifest string. Helpers builds it as "android/" followed by the SDK
 * level.
 */
package com.welrorel.protection.model;

/**
 * The application manifest sent when a token is refreshed.
 */
public final class ApplicationManifest {
    private final String value;

    public ApplicationManifest(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
