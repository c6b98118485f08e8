/*
 * Raised when an FX notification already exists, pairing FX_NOTIFICATION_ALREADY_ADDED with its
 * dedicated already-added string resource.
 */
package com.velleza.android.errors;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class FxNotificationAlreadyAddedException extends ApplicationException {

    public FxNotificationAlreadyAddedException() {
        super(ErrorCode.FX_NOTIFICATION_ALREADY_ADDED, R.string.error_fx_notification_already_added);
    }
}
