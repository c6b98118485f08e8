/*
 * Recipient details with an unusable receive country, reported as RECIPIENT_DETAILS_BAD_COUNTRY
 * with the generic something-went-wrong string resource.
 */
package com.velleza.android.errors;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class RecipientDetailsBadReceiveCountryException extends ApplicationException {

    public RecipientDetailsBadReceiveCountryException() {
        super(ErrorCode.RECIPIENT_DETAILS_BAD_COUNTRY, R.string.error_something_went_wrong);
    }
}
