/*
 * Gives CheckRatesCalculatorActivity its RatesPresenter by assigning the argument to the
 * activity's presenter field.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.RatesPresenter;

public final class CheckRatesCalculatorActivityInjector {
    public static void inject(CheckRatesCalculatorActivity activity, RatesPresenter presenter) {
        activity.presenter = presenter;
    }
}
