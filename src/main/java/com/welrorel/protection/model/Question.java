/*
 * Immutable question text. Helpers.answerer puts it in the first slot of the answer array.
 */
package com.welrorel.protection.model;

/**
 * The question of a challenge, as the server sent it.
 */
public final class Question {
    private final String value;

    public Question(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
