/*
 * Immutable text record. PayloadEncoder writes its text with a 4-byte length prefix.
 */
package com.welrorel.protection.model;

/**
 * One text record of the environment report, such as a signature hash.
 */
public final class ModelRecord {
    private final String text;

    public ModelRecord(final String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
