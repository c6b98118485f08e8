package com.velleza.android.ui.activities;

import com.velleza.android.presenters.SelectCountryPresenter2;

public final class NewTransactionCountrySelectorActivityInjector {
    /**
     * Despite its name, this sets presenter to a SelectCountryPresenter2.
     */
    public static void injectNavigator(NewTransactionCountrySelectorActivity activity, SelectCountryPresenter2 presenter) {
        activity.presenter = presenter;
    }
}
