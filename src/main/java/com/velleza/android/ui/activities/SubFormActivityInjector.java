/*
 * Puts the given presenter into the activity's package-private field, so it must share that
 * package.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.kotlin.forms.SubFormPresenter;

/**
 * Sets the form presenter field.
 */
public final class SubFormActivityInjector {
    public static void inject(SubFormActivity activity, SubFormPresenter presenter) {
        activity.presenter = presenter;
    }
}
