/*
 * Application error for an invalid ID, pairing INVALID_ID with the invalid-id string resource.
 */
package com.velleza.android.errors;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class InvalidIDException extends ApplicationException {

    public InvalidIDException() {
        super(ErrorCode.INVALID_ID, R.string.error_invalid_id);
    }
}
