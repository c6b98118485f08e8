/*
 * Gives ChangePasswordActivity its ChangePasswordPresenter by assigning the argument to the
 * activity's presenter field.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.ChangePasswordPresenter;

public final class ChangePasswordActivityInjector {
    public static void inject(ChangePasswordActivity activity, ChangePasswordPresenter presenter) {
        activity.presenter = presenter;
    }
}
