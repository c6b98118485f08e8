/*
 * Stores a RegistrationPresenter in OldRegistrationActivity's presenter field and does nothing
 * else.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.RegistrationPresenter;

public final class OldRegistrationActivityInjector {
    public static void inject(OldRegistrationActivity target, RegistrationPresenter presenter) {
        target.presenter = presenter;
    }
}
