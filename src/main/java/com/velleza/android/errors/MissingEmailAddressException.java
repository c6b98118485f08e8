/*
 * Raised at login when no email address was entered, with LOGIN_EMAIL_MISSING and the
 * missing-email string resource.
 */
package com.velleza.android.errors;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class MissingEmailAddressException extends ApplicationException {

    public MissingEmailAddressException() {
        super(ErrorCode.LOGIN_EMAIL_MISSING, R.string.error_missing_email);
    }
}
