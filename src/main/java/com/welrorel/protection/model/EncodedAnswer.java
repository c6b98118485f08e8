/*
 * Immutable answer text. Helpers.answerer fills it with a JSON array serialised to a string.
 */
package com.welrorel.protection.model;

/**
 * An answer to a challenge question, as text.
 */
public final class EncodedAnswer {
    private final String value;

    public EncodedAnswer(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
