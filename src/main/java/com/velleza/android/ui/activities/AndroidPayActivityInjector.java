/*
 * Stores the AndroidPayPresenter reference in the activity; a later call replaces the value set
 * earlier.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.AndroidPayPresenter;

/**
 * Sets the injected field presenter directly.
 */
public final class AndroidPayActivityInjector {
    public static void inject(AndroidPayActivity activity, AndroidPayPresenter presenter) {
        activity.presenter = presenter;
    }
}
