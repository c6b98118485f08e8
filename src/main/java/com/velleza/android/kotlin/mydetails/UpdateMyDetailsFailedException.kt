/*
 * Error passed to the error presenter when a details update fails, carrying its error code and
 * message resource.
 */
package com.velleza.android.kotlin.mydetails

import com.velleza.android.kotlin.R
import com.velleza.android.kotlin.common.error.ApplicationException
import com.velleza.android.kotlin.common.error.ErrorCode

class UpdateMyDetailsFailedException :
        ApplicationException(ErrorCode.UPDATE_DETAILS_FAILED, R.string.error_update_details_failed)
