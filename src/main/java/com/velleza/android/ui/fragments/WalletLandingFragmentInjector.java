/*
 * Static setter that gives a WalletLandingFragment its WalletLandingPresenter through the
 * package-visible field.
 */
package com.velleza.android.ui.fragments;

import com.velleza.android.kotlin.wallet.landing.WalletLandingPresenter;

final public class WalletLandingFragmentInjector {

    public static void injectPresenter(WalletLandingFragment target, WalletLandingPresenter presenter) {
        target.presenter = presenter;
    }

}
