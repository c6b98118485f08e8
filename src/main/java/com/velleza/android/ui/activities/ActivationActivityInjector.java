/*
 * Gives ActivationActivity its ActivationPresenter by storing the argument in the activity's
 * presenter field.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.kotlin.activation.ActivationPresenter;

public final class ActivationActivityInjector {
    public static void inject(ActivationActivity activity, ActivationPresenter presenter) {
        activity.presenter = presenter;
    }
}
