/*
 * Signals a missing top-up id as an application error, carrying the CALCULATOR_NO_AMOUNT_ENTERED
 * code and the generic something-went-wrong string resource.
 */
package com.velleza.android.errors;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class AirtimeNullTopUpIdException extends ApplicationException {

    public AirtimeNullTopUpIdException() {
        super(ErrorCode.CALCULATOR_NO_AMOUNT_ENTERED, R.string.error_something_went_wrong);
    }
}
