/*
 * Failure to initialise the cash-pickup location, carrying CASH_PICKUP_LOCATION_INIT_ERROR and the
 * generic something-went-wrong string resource.
 */
package com.velleza.android.errors;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class CashPickupLocationInitException extends ApplicationException {

    public CashPickupLocationInitException() {
        super(ErrorCode.CASH_PICKUP_LOCATION_INIT_ERROR, R.string.error_something_went_wrong);
    }
}
