/*
 * Stores a VerificationPresenter in ContactUsVerificationActivity's presenter field and does no
 * other work.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.VerificationPresenter;

public final class ContactUsVerificationActivityInjector {
    public static void inject(ContactUsVerificationActivity activity, VerificationPresenter presenter) {
        activity.presenter = presenter;
    }
}
