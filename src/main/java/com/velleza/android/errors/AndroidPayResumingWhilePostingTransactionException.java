/*
 * Signals that a Google Pay flow resumed while a transaction was still being posted, using
 * ANDROID_PAY_TERMINATED_WHILE_POSTING_TRANSACTION and the generic string resource.
 */
package com.velleza.android.errors;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class AndroidPayResumingWhilePostingTransactionException extends ApplicationException {

    public AndroidPayResumingWhilePostingTransactionException() {
        super(ErrorCode.ANDROID_PAY_TERMINATED_WHILE_POSTING_TRANSACTION, R.string.error_something_went_wrong);
    }
}
