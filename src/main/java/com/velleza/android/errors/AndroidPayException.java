/*
 * Unchecked exception that turns a numeric Google Pay error code into a readable message.
 */
package com.velleza.android.errors;

import java.util.Locale;

public class AndroidPayException extends RuntimeException {

    public AndroidPayException(int errorCode) {
        // Locale.US keeps the digits ASCII on every device, so 8 becomes "Google Pay failed with
        // error 8".
        super(String.format(Locale.US, "Google Pay failed with error %d", errorCode));
    }
}
