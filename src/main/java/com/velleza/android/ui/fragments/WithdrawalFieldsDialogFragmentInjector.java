/*
 * Assigns the presenter straight to the fragment's package-private field, which createPresenter
 * later returns, so it must run before onCreateDialog.
 */
package com.velleza.android.ui.fragments;

import com.velleza.android.presenters.WithdrawalFieldsPresenter;

/**
 * Sets the injected field presenter directly.
 */
public final class WithdrawalFieldsDialogFragmentInjector {
    public static void inject(WithdrawalFieldsDialogFragment fragment, WithdrawalFieldsPresenter presenter) {
        fragment.presenter = presenter;
    }
}
