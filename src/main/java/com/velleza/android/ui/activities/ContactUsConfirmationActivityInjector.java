/*
 * Sets ContactUsConfirmationActivity's two fields. injectRouter stores the EmptyPresenter in
 * presenter, and injectPresenter stores the UserRepository in profileRepository. Neither does any
 * other work.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.presenters.EmptyPresenter;

public final class ContactUsConfirmationActivityInjector {
    public static void injectRouter(ContactUsConfirmationActivity activity, EmptyPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectPresenter(ContactUsConfirmationActivity activity, UserRepository profileRepository) {
        activity.profileRepository = profileRepository;
    }
}
