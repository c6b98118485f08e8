package com.velleza.android.ui.activities;

import com.velleza.android.kotlin.mfa.MfaInstructionsPresenter;

/**
 * Stores the instructions presenter on the activity with no checks.
 */
public final class MfaVerificationInstructionsActivityInjector {
    public static void inject(MfaVerificationInstructionsActivity activity, MfaInstructionsPresenter instructionsPresenter) {
        activity.instructionsPresenter = instructionsPresenter;
    }
}
