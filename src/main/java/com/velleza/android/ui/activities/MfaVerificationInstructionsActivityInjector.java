/*
 * Sets the two presenters of MfaVerificationInstructionsActivity. inject stores the
 * MfaInstructionsPresenter in instructionsPresenter. injectPresenter stores a ContactUsPresenter,
 * taken from the kotlin.contactus package rather than the presenters package, in presenter.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.kotlin.contactus.ContactUsPresenter;
import com.velleza.android.kotlin.mfa.MfaInstructionsPresenter;

public final class MfaVerificationInstructionsActivityInjector {
    public static void inject(MfaVerificationInstructionsActivity activity, MfaInstructionsPresenter instructionsPresenter) {
        activity.instructionsPresenter = instructionsPresenter;
    }

    public static void injectPresenter(MfaVerificationInstructionsActivity activity, ContactUsPresenter presenter) {
        activity.presenter = presenter;
    }
}
