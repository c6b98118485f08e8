/*
 * Marks failures in network communication. Its cause, code and detail are passed to the parent
 * unchanged.
 */
package com.welrorel.protection.model;

/**
 * A protection failure caused by the network.
 */
public class NetworkFailureException extends ProtectionException {
    public NetworkFailureException(final Throwable cause, final int code, final String detail) {
        super(cause, code, detail);
    }
}
