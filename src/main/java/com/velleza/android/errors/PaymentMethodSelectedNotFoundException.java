/*
 * Raised when the selected payment method cannot be found, carrying
 * PAYMENT_METHOD_SELECTED_NOT_FOUND and the generic something-went-wrong string resource.
 */
package com.velleza.android.errors;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class PaymentMethodSelectedNotFoundException extends ApplicationException {

    public PaymentMethodSelectedNotFoundException() {
        super(ErrorCode.PAYMENT_METHOD_SELECTED_NOT_FOUND, R.string.error_something_went_wrong);
    }
}
