/*
 * Checked failure with a numeric code and a detail text. The detail also becomes the exception
 * message. The subclasses tell internal failures from network failures.
 */
package com.welrorel.protection.model;

/**
 * A failure of the protection client, carrying a failure code and a detail text.
 */
public class ProtectionException extends Exception {
    private final int code;
    private final String detail;

    public ProtectionException(final Throwable cause, final int code, final String detail) {
        super(detail, cause);
        this.code = code;
        this.detail = detail;
    }

    public int getCode() {
        return code;
    }

    public String getDetail() {
        return detail;
    }
}
