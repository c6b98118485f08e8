/*
 * Stores the given PinPresenter in LoginWithPinActivity's loginPresenter field, with no other
 * work.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.PinPresenter;

public final class LoginWithPinActivityInjector {
    public static void inject(LoginWithPinActivity activity, PinPresenter loginPresenter) {
        activity.loginPresenter = loginPresenter;
    }
}
