/*
 * Application error for a Google Pay SDK failure, pairing ANDROID_PAY_SDK_ERROR with the generic
 * something-went-wrong string resource.
 */
package com.velleza.android.errors;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class AndroidPaySDKException extends ApplicationException {

    public AndroidPaySDKException() {
        super(ErrorCode.ANDROID_PAY_SDK_ERROR, R.string.error_something_went_wrong);
    }
}
