/*
 * Unchecked exception for install-tracking failures that keeps a message and cause.
 */
package com.velleza.android.errors;

public class InstallTrackingException extends RuntimeException {
    public InstallTrackingException(String message, Throwable cause) {
        super(message, cause);
    }
}
