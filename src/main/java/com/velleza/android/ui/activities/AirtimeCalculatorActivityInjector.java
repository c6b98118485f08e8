package com.velleza.android.ui.activities;

import com.velleza.android.presenters.AirtimeCalculatorPresenter;

/**
 * Sets the injected field presenter directly.
 */
public final class AirtimeCalculatorActivityInjector {
    public static void inject(AirtimeCalculatorActivity activity, AirtimeCalculatorPresenter presenter) {
        activity.presenter = presenter;
    }
}
