/*
 * Sign-up form error under one code, SIGNUP_FORM_GENERIC_ERROR, with a message that is either free
 * text or a string resource.
 */
package com.velleza.android.errors;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class SignupFormGenericErrorException extends ApplicationException {

    /**
     * Free-text message, for example text taken from a form response.
     */
    public SignupFormGenericErrorException(String message) {
        super(ErrorCode.SIGNUP_FORM_GENERIC_ERROR, message);
    }

    /**
     * Falls back to the generic something-went-wrong string resource when no text is supplied.
     */
    public SignupFormGenericErrorException() {
        super(ErrorCode.SIGNUP_FORM_GENERIC_ERROR, R.string.error_something_went_wrong);
    }
}
