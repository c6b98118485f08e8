/*
 * Hands AboutActivity its AboutPresenter by assigning the argument to the activity's presenter
 * field.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.kotlin.injection.AboutPresenter;

public final class AboutActivityInjector {
    public static void inject(AboutActivity activity, AboutPresenter presenter) {
        activity.presenter = presenter;
    }
}
