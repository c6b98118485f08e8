/*
 * Failed web payment as an application error, pairing WEB_PAYMENT_FAILED with the payment-failed
 * alert string resource.
 */
package com.velleza.android.errors;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class WebPaymentFailedException extends ApplicationException {

    public WebPaymentFailedException() {
        super(ErrorCode.WEB_PAYMENT_FAILED, R.string.alert_payment_failed);
    }
}
