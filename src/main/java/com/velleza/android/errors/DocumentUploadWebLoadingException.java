/*
 * Failure loading the document-upload web page, carrying DOCUMENT_UPLOAD_WEB_LOADING_FAILED and
 * the generic something-went-wrong string resource.
 */
package com.velleza.android.errors;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.error.ApplicationException;
import com.velleza.android.kotlin.common.error.ErrorCode;

public class DocumentUploadWebLoadingException extends ApplicationException {

    public DocumentUploadWebLoadingException() {
        super(ErrorCode.DOCUMENT_UPLOAD_WEB_LOADING_FAILED, R.string.error_something_went_wrong);
    }
}
