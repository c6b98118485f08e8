/*
 * Reports that an airtime top-up is no longer available, pairing
 * AIRTIME_TOP_UP_NO_LONGER_AVAILABLE with its alert string resource.
 */
package com.velleza.android.errors;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class AirtimeTopUpNoLongerAvailableException extends ApplicationException {

    public AirtimeTopUpNoLongerAvailableException() {
        super(ErrorCode.AIRTIME_TOP_UP_NO_LONGER_AVAILABLE, R.string.alert_top_up_no_longer_available);
    }
}
