/*
 * Raised when the user's country does not fit while adding an FX country; carries
 * BAD_USER_COUNTRY_WHEN_ADDING_FX_COUNTRY and the generic string resource.
 */
package com.velleza.android.errors;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class BadUserCountryWhenAddingNewFxCountryException extends ApplicationException {

    public BadUserCountryWhenAddingNewFxCountryException() {
        super(ErrorCode.BAD_USER_COUNTRY_WHEN_ADDING_FX_COUNTRY, R.string.error_something_went_wrong);
    }
}
