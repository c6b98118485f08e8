/*
 * Rejected verification code as an application error, with BAD_VERIFICATION_CODE_ERROR and the
 * dedicated bad-verification-code string resource.
 */
package com.velleza.android.errors;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class BadVerificationCodeException extends ApplicationException {

    public BadVerificationCodeException() {
        super(ErrorCode.BAD_VERIFICATION_CODE_ERROR, R.string.error_bad_verification_code);
    }
}
