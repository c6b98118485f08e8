/*
 * Writes the given AirtimeCalculatorPresenter into the activity's presenter field, without any
 * check.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.AirtimeCalculatorPresenter;

public final class AirtimeCalculatorActivityInjector {
    public static void injectPresenter(AirtimeCalculatorActivity activity, AirtimeCalculatorPresenter presenter) {
        activity.presenter = presenter;
    }
}
