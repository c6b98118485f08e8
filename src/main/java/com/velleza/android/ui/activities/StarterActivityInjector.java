/*
 * Puts the given presenter into the activity's package-private field, so it must share that
 * package.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.StarterPresenter;

/**
 * Sets the starter presenter field.
 */
public final class StarterActivityInjector {
    public static void inject(StarterActivity activity, StarterPresenter presenter) {
        activity.presenter = presenter;
    }
}
