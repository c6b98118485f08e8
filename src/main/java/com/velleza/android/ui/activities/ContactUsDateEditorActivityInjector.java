/*
 * Stores a CustomerServiceQuestionPresenter in ContactUsDateEditorActivity's presenter field; the
 * method is only this single assignment.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.CustomerServiceQuestionPresenter;

public final class ContactUsDateEditorActivityInjector {
    public static void inject(ContactUsDateEditorActivity activity, CustomerServiceQuestionPresenter presenter) {
        activity.presenter = presenter;
    }
}
