/*
 * Reports that only the airtime service is available, pairing AIRTIME_ONLY_SERVICE_AVAILABLE with
 * the matching alert string resource for display.
 */
package com.velleza.android.errors;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class AirtimeOnlyServiceAvailableException extends ApplicationException {

    public AirtimeOnlyServiceAvailableException() {
        super(ErrorCode.AIRTIME_ONLY_SERVICE_AVAILABLE, R.string.alert_only_airtime_service_available);
    }
}
