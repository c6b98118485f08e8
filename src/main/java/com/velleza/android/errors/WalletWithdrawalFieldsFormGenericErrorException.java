/*
 * Wallet withdrawal form error carrying a caller-supplied message under
 * WITHDRAWAL_FORM_GENERIC_ERROR.
 */
package com.velleza.android.errors;

import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class WalletWithdrawalFieldsFormGenericErrorException extends ApplicationException {

    public WalletWithdrawalFieldsFormGenericErrorException(String message) {
        super(ErrorCode.WITHDRAWAL_FORM_GENERIC_ERROR, message);
    }
}
