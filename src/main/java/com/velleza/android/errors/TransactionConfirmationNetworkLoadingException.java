/*
 * Network load failure on the transaction confirmation screen, carrying
 * TRANSACTION_CONFIRMATION_SCREEN_NETWORK_LOAD_FAILURE, the generic string resource and the
 * underlying throwable.
 */
package com.velleza.android.errors;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class TransactionConfirmationNetworkLoadingException extends ApplicationException {

    /**
     * The throwable e goes to the parent along with the code and message.
     */
    public TransactionConfirmationNetworkLoadingException(Throwable e) {
        super(ErrorCode.TRANSACTION_CONFIRMATION_SCREEN_NETWORK_LOAD_FAILURE, R.string.error_something_went_wrong, e);
    }
}
