/*
 * Gives DocumentUploadWebActivity its DocumentUploadPresenter by assigning the argument to the
 * activity's presenter field.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.DocumentUploadPresenter;

public final class DocumentUploadWebActivityInjector {
    public static void inject(DocumentUploadWebActivity activity, DocumentUploadPresenter presenter) {
        activity.presenter = presenter;
    }
}
