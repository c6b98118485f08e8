/*
 * Gives a TransactionDetailsActivity its TransferDetailsPresenter by writing the package-visible
 * field, so that field must not be made private.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.TransferDetailsPresenter;

/**
 * Sets the injected field presenter directly.
 */
public final class TransactionDetailsActivityInjector {
    public static void inject(TransactionDetailsActivity activity, TransferDetailsPresenter presenter) {
        activity.presenter = presenter;
    }
}
