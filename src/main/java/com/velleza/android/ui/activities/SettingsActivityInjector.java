/*
 * Puts the given SettingsScreen into the activity's package-private presenter field.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.kotlin.profile.SettingsScreen;

public final class SettingsActivityInjector {
    public static void inject(SettingsActivity target, SettingsScreen presenter) {
        target.presenter = presenter;
    }
}
