/*
 * Application error carrying the activation form's generic server message, tagged with its own
 * error code.
 */
package com.velleza.android.kotlin.activation

import com.velleza.android.kotlin.common.error.ApplicationException
import com.velleza.android.kotlin.common.error.ErrorCode

class ActivationFormGenericErrorException(message: String)
    : ApplicationException(ErrorCode.ACTIVATION_FORM_GENERIC_ERROR, message)
