/*
 * Raised when a Google Pay transaction has no status URI; carries
 * ANDROID_PAY_NO_TRANSACTION_STATUS_URI and the generic something-went-wrong string resource.
 */
package com.velleza.android.errors;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class AndroidPayNoTransactionStatusUriException extends ApplicationException {

    public AndroidPayNoTransactionStatusUriException() {
        super(ErrorCode.ANDROID_PAY_NO_TRANSACTION_STATUS_URI, R.string.error_something_went_wrong);
    }
}
