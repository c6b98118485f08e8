/*
 * Gives the activity its TransferProcessPresenter by plain field assignment, with no null check.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.TransferProcessPresenter;

/**
 * Sets the injected field presenter directly.
 */
public final class BankTransferActivityInjector {
    public static void inject(BankTransferActivity activity, TransferProcessPresenter presenter) {
        activity.presenter = presenter;
    }
}
