/*
 * Raised when no dialer app can place a call, pairing CALL_US_NO_DIALER_APP with the no-dialer
 * string resource.
 */
package com.velleza.android.errors;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class CallUsNoDialerAppException extends ApplicationException {

    public CallUsNoDialerAppException() {
        super(ErrorCode.CALL_US_NO_DIALER_APP, R.string.error_no_dialer_app);
    }
}
