/*
 * Assigns the given TransactionListPresenter to the activity's presenter field, with no null
 * check, so null is stored as it is.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.TransactionListPresenter;

/**
 * Sets the presenter of the container's address list.
 */
public final class AddressContainerDetailsActivityInjector {
    public static void inject(AddressContainerDetailsActivity activity, TransactionListPresenter presenter) {
        activity.presenter = presenter;
    }
}
