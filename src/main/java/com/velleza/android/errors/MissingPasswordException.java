/*
 * Raised at login when no password was entered, with LOGIN_PASSWORD_MISSING and the
 * missing-password string resource.
 */
package com.velleza.android.errors;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class MissingPasswordException extends ApplicationException {

    public MissingPasswordException() {
        super(ErrorCode.LOGIN_PASSWORD_MISSING, R.string.error_missing_password);
    }
}
