/*
 * Stores a DocumentVerificationPresenter in DocumentUploadActivity's presenter field; the method
 * is a single assignment.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.DocumentVerificationPresenter;

public final class DocumentUploadActivityInjector {
    public static void inject(DocumentUploadActivity activity, DocumentVerificationPresenter presenter) {
        activity.presenter = presenter;
    }
}
