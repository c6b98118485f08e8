/*
 * Gives an UpdateMyDetailsActivity its EditDetailsPresenter. getFormPresenter and initViews read
 * this field, and initViews throws if it was never set.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.EditDetailsPresenter;

/**
 * Assigns the EditDetailsPresenter to the presenter field.
 */
public final class UpdateMyDetailsActivityInjector {
    public static void inject(UpdateMyDetailsActivity activity, EditDetailsPresenter presenter) {
        activity.presenter = presenter;
    }
}
