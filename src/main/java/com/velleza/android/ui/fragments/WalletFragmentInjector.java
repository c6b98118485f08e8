/*
 * Static setter that puts the WalletBalancePresenter into a WalletFragment's presenter field.
 */
package com.velleza.android.ui.fragments;

import com.velleza.android.presenters.WalletBalancePresenter;

final public class WalletFragmentInjector {

    public static void injectPresenter(WalletFragment target, WalletBalancePresenter presenter) {
        target.presenter = presenter;
    }

}
