/*
 * Gives NotificationSettingsActivity its NotificationSettingsPresenter by assigning the argument
 * to the activity's presenter field.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.NotificationSettingsPresenter;

public final class NotificationSettingsActivityInjector {
    public static void inject(NotificationSettingsActivity target, NotificationSettingsPresenter presenter) {
        target.presenter = presenter;
    }
}
