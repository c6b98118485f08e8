/*
 * Assigns the given WalletRegistrationPresenter to a WalletOnboardingActivity's package-visible
 * presenter field, with no null check.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.WalletRegistrationPresenter;

public final class WalletOnboardingActivityInjector {
    public static void inject(WalletOnboardingActivity activity, WalletRegistrationPresenter presenter) {
        activity.presenter = presenter;
    }
}
