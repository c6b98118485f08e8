/*
 * Stores a ForgotPasswordPresenter in ForgottenPasswordActivity's presenter field and does nothing
 * else.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.ForgotPasswordPresenter;

public final class ForgottenPasswordActivityInjector {
    public static void inject(ForgottenPasswordActivity activity, ForgotPasswordPresenter presenter) {
        activity.presenter = presenter;
    }
}
