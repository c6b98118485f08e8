/*
 * Raised after too many PIN entries at login, with LOGIN_TOO_MANY_PIN_ATTEMPTS and the matching
 * string resource.
 */
package com.velleza.android.errors;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class TooManyPinAttemptsException extends ApplicationException {

    public TooManyPinAttemptsException() {
        super(ErrorCode.LOGIN_TOO_MANY_PIN_ATTEMPTS, R.string.error_entered_too_many_pins);
    }
}
