/*
 * Gives HelpAndSupportActivity a HelpSupportScreen by assigning the argument to the activity's
 * presenter field.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.kotlin.profile.HelpSupportScreen;

public final class HelpAndSupportActivityInjector {
    public static void inject(HelpAndSupportActivity activity, HelpSupportScreen presenter) {
        activity.presenter = presenter;
    }
}
