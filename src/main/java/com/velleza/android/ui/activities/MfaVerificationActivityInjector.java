/*
 * Gives MfaVerificationActivity its EnterVerificationCodePresenter by assigning the argument to
 * the activity's mfaPresenter field.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.EnterVerificationCodePresenter;

public final class MfaVerificationActivityInjector {
    public static void inject(MfaVerificationActivity activity, EnterVerificationCodePresenter mfaPresenter) {
        activity.mfaPresenter = mfaPresenter;
    }
}
