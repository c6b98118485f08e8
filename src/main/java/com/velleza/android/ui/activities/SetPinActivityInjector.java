/*
 * Puts the given presenter into the activity's package-private field, so it must share that
 * package.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.SetPinPresenter;

/**
 * Sets the set-PIN presenter field.
 */
public final class SetPinActivityInjector {
    public static void inject(SetPinActivity activity, SetPinPresenter presenter) {
        activity.presenter = presenter;
    }
}
