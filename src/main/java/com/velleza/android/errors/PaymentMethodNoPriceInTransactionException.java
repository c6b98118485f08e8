/*
 * Raised when a transaction reaches payment-method selection without a price; carries
 * PAYMENT_METHOD_NO_PRICE_IN_TRANSACTION and the generic string resource.
 */
package com.velleza.android.errors;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class PaymentMethodNoPriceInTransactionException extends ApplicationException {

    public PaymentMethodNoPriceInTransactionException() {
        super(ErrorCode.PAYMENT_METHOD_NO_PRICE_IN_TRANSACTION, R.string.error_something_went_wrong);
    }
}
