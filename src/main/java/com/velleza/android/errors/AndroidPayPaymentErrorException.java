/*
 * Google Pay payment error whose message is a caller-supplied string and not a string resource.
 */
package com.velleza.android.errors;

import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class AndroidPayPaymentErrorException extends ApplicationException {

    /**
     * The error text goes to the parent unchanged, together with ANDROID_PAY_PAYMENT_ERROR.
     */
    public AndroidPayPaymentErrorException(String error) {
        super(ErrorCode.ANDROID_PAY_PAYMENT_ERROR, error);
    }
}
