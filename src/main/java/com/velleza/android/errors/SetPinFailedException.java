/*
 * Failure to set a PIN, pairing SET_PIN_FAILED with the generic something-went-wrong string
 * resource.
 */
package com.velleza.android.errors;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class SetPinFailedException extends ApplicationException {

    public SetPinFailedException() {
        super(ErrorCode.SET_PIN_FAILED, R.string.error_something_went_wrong);
    }
}
