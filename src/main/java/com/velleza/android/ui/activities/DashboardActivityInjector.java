/*
 * Gives DashboardActivity its DashboardPresenter by assigning the argument to the activity's
 * presenter field.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.DashboardPresenter;

public final class DashboardActivityInjector {
    public static void inject(DashboardActivity activity, DashboardPresenter presenter) {
        activity.presenter = presenter;
    }
}
