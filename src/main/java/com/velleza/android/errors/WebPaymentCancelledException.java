/*
 * Cancelled web payment as an application error, pairing WEB_PAYMENT_CANCELLED with the
 * payment-cancelled alert string resource.
 */
package com.velleza.android.errors;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class WebPaymentCancelledException extends ApplicationException {

    public WebPaymentCancelledException() {
        super(ErrorCode.WEB_PAYMENT_CANCELLED, R.string.alert_payment_cancelled);
    }
}
