package com.velleza.android.ui.activities;

import com.velleza.android.kotlin.forms.FormPresenter2;

/**
 * Sets the form presenter field.
 */
public final class SubFormActivityInjector {
    public static void inject(SubFormActivity activity, FormPresenter2 presenter) {
        activity.presenter = presenter;
    }
}
