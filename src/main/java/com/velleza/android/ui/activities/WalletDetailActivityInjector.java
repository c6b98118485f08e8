/*
 * Gives a WalletDetailActivity its WalletDetailPresenter by assigning the activity's
 * package-visible field; nothing else is touched.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.kotlin.wallet.detail.WalletDetailPresenter;

/**
 * Sets the injected field presenter directly.
 */
public final class WalletDetailActivityInjector {
    public static void inject(WalletDetailActivity activity, WalletDetailPresenter presenter) {
        activity.presenter = presenter;
    }
}
