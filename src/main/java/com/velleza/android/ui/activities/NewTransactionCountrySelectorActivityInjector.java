package com.velleza.android.ui.activities;

import com.velleza.android.presenters.NewTransactionCountrySelectorPresenter;

public final class NewTransactionCountrySelectorActivityInjector {
    /**
     * Despite its name, this sets presenter to a NewTransactionCountrySelectorPresenter.
     */
    public static void injectNavigator(NewTransactionCountrySelectorActivity activity, NewTransactionCountrySelectorPresenter presenter) {
        activity.presenter = presenter;
    }
}
