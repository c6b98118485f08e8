/*
 * Gives a WalletRecipientsActivity its WalletRecipientsPresenter by writing the package-visible
 * field, which therefore must not become private.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.kotlin.wallet.recipients.WalletRecipientsPresenter;

/**
 * Sets the injected field presenter directly.
 */
public final class WalletRecipientsActivityInjector {
    public static void inject(WalletRecipientsActivity activity, WalletRecipientsPresenter presenter) {
        activity.presenter = presenter;
    }
}
