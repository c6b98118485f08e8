/*
 * Puts the given presenter into the activity's package-private field, so it must share that
 * package.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.ActivationCodePresenter;

public final class SmsVerificationActivityInjector {
    public static void inject(SmsVerificationActivity activity, ActivationCodePresenter presenter) {
        activity.presenter = presenter;
    }
}
