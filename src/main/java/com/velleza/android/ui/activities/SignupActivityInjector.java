/*
 * Puts the given presenter into the activity's package-private field, so it must share that
 * package.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.SignupPresenter;

/**
 * Sets the signup presenter field.
 */
public final class SignupActivityInjector {
    public static void inject(SignupActivity activity, SignupPresenter presenter) {
        activity.presenter = presenter;
    }
}
