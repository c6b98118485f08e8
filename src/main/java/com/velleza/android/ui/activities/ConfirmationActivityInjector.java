/*
 * Gives ConfirmationActivity its TransactionConfirmationPresenter by assigning the argument to the
 * activity's presenter field, nothing more.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.TransactionConfirmationPresenter;

public final class ConfirmationActivityInjector {
    public static void inject(ConfirmationActivity activity, TransactionConfirmationPresenter presenter) {
        activity.presenter = presenter;
    }
}
