/*
 * Writes the presenter into ResetPasswordActivity's package-visible field, which getPresenter and
 * every callback read; the class must stay in that package for the access to compile.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.ResetPasswordPresenter;

/**
 * Assigns the reset password presenter field.
 */
public final class ResetPasswordActivityInjector {
    public static void inject(ResetPasswordActivity activity, ResetPasswordPresenter presenter) {
        activity.presenter = presenter;
    }
}
