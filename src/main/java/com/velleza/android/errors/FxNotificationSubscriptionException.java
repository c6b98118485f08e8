/*
 * Application error base for FX notification subscription failures.
 */
package com.velleza.android.errors;

import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class FxNotificationSubscriptionException extends ApplicationException {

    /**
     * Protected, so only subclasses or code in this package build it; it passes a null code and
     * resource id 0.
     */
    protected FxNotificationSubscriptionException() {
        super((ErrorCode) null, 0);
    }
}
