/*
 * The failure screen receives a FinishPresenter, which is stored in its presenter field as given.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.FinishPresenter;

/**
 * Sets the injected field presenter directly.
 */
public final class AndroidPayFailedActivityInjector {
    public static void inject(AndroidPayFailedActivity activity, FinishPresenter presenter) {
        activity.presenter = presenter;
    }
}
