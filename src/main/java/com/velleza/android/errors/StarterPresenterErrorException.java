/*
 * Starter presenter error whose user message is a string resource id chosen by the caller.
 */
package com.velleza.android.errors;

import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class StarterPresenterErrorException extends ApplicationException {

    /**
     * The id passes through unchanged beside STARTER_PRESENTER_ERROR.
     */
    public StarterPresenterErrorException(int annotationValueResource) {
        super(ErrorCode.STARTER_PRESENTER_ERROR, annotationValueResource);
    }
}
