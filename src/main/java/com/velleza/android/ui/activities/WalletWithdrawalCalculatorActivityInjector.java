/*
 * Gives a WalletWithdrawalCalculatorActivity its WithdrawalCalculatorPresenter. initViews calls
 * selectWallet on this field and throws if it was never assigned.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.WithdrawalCalculatorPresenter;

/**
 * Sets the injected field presenter directly.
 */
public final class WalletWithdrawalCalculatorActivityInjector {
    public static void inject(WalletWithdrawalCalculatorActivity activity, WithdrawalCalculatorPresenter presenter) {
        activity.presenter = presenter;
    }
}
