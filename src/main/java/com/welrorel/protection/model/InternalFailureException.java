/*
 * Marks failures raised by the client itself. Its cause, code and detail are passed to the parent
 * unchanged.
 */
package com.welrorel.protection.model;

/**
 * A protection failure inside the client itself.
 */
public class InternalFailureException extends ProtectionException {
    public InternalFailureException(final Throwable cause, final int code, final String detail) {
        super(cause, code, detail);
    }
}
