/*
 * Raised when payment starts while the calculator holds no price; pairs
 * CALCULATOR_NO_PRICE_WHEN_PAYMENT_STARTED with the generic something-went-wrong string resource.
 */
package com.velleza.android.errors;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class CalculatorNoPriceWhenPaymentStartedException extends ApplicationException {

    public CalculatorNoPriceWhenPaymentStartedException() {
        super(ErrorCode.CALCULATOR_NO_PRICE_WHEN_PAYMENT_STARTED, R.string.error_something_went_wrong);
    }
}
