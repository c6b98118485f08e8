/*
 * Auth-token failure during a password change, carrying PASSWORD_CHANGE_AUTH_TOKEN_ERROR and the
 * generic something-went-wrong string resource.
 */
package com.velleza.android.errors;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class PasswordChangeAuthTokenException extends ApplicationException {

    public PasswordChangeAuthTokenException() {
        super(ErrorCode.PASSWORD_CHANGE_AUTH_TOKEN_ERROR, R.string.error_something_went_wrong);
    }
}
