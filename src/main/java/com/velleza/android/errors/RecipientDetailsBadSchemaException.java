/*
 * Recipient details whose schema is unusable, reported as RECIPIENT_DETAILS_BAD_SCHEMA with the
 * generic something-went-wrong string resource.
 */
package com.velleza.android.errors;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class RecipientDetailsBadSchemaException extends ApplicationException {

    public RecipientDetailsBadSchemaException() {
        super(ErrorCode.RECIPIENT_DETAILS_BAD_SCHEMA, R.string.error_something_went_wrong);
    }
}
