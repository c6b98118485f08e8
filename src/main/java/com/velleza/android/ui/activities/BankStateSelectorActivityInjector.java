/*
 * Writes a BankListPresenter into the presenter2 field; a second call overwrites the first value.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.BankListPresenter;

/**
 * Sets the injected field presenter2 directly.
 */
public final class BankStateSelectorActivityInjector {
    public static void inject(BankStateSelectorActivity activity, BankListPresenter presenter2) {
        activity.presenter2 = presenter2;
    }
}
