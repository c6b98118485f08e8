/*
 * Google Pay full-wallet failure as an application error, with the ANDROID_PAY_FULL_WALLET_ERROR
 * code and the generic something-went-wrong string resource.
 */
package com.velleza.android.errors;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class AndroidPayFullWalletException extends ApplicationException {

    public AndroidPayFullWalletException() {
        super(ErrorCode.ANDROID_PAY_FULL_WALLET_ERROR, R.string.error_something_went_wrong);
    }
}
