/*
 * Writes the EmptyPresenter into SelectorListActivity's package-visible field, the same field
 * getPresenter returns; a later call replaces any earlier value.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.EmptyPresenter;

/**
 * Sets the injected field presenter directly.
 */
public final class SelectorListActivityInjector {
    public static void inject(SelectorListActivity activity, EmptyPresenter presenter) {
        activity.presenter = presenter;
    }
}
