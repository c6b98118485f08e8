/*
 * Stores the given CalculatorPresenter in CalculatorActivity's presenter field, with no other work
 * done.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.CalculatorPresenter;

public final class CalculatorActivityInjector {
    public static void inject(CalculatorActivity activity, CalculatorPresenter presenter) {
        activity.presenter = presenter;
    }
}
