/*
 * Immutable session id. A Submission carries it together with the answer to that session's
 * question.
 */
package com.welrorel.protection.model;

/**
 * The session id the server hands out with a challenge question.
 */
public final class Session {
    private final String value;

    public Session(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
