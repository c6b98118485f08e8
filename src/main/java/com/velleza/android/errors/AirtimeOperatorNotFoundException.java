/*
 * Raised when an airtime operator cannot be found; hands the parent the AIRTIME_OPERATOR_NOT_FOUND
 * code and its operator-not-found string resource.
 */
package com.velleza.android.errors;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class AirtimeOperatorNotFoundException extends ApplicationException {

    public AirtimeOperatorNotFoundException() {
        super(ErrorCode.AIRTIME_OPERATOR_NOT_FOUND, R.string.error_operator_not_found);
    }
}
