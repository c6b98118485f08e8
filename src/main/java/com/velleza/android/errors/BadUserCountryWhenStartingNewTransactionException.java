/*
 * Raised when the user's country does not fit while starting a transaction; carries
 * BAD_USER_COUNTRY_WHEN_STARTING_NEW_TRANSACTION and the generic string resource.
 */
package com.velleza.android.errors;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class BadUserCountryWhenStartingNewTransactionException extends ApplicationException {

    public BadUserCountryWhenStartingNewTransactionException() {
        super(ErrorCode.BAD_USER_COUNTRY_WHEN_STARTING_NEW_TRANSACTION, R.string.error_something_went_wrong);
    }
}
