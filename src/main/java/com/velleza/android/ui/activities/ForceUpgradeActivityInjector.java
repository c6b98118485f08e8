package com.velleza.android.ui.activities;

import com.velleza.android.presenters.ForceUpgradePresenter;

/**
 * Sets the ForceUpgradePresenter used by the upgrade screen.
 */
public final class ForceUpgradeActivityInjector {
    public static void inject(ForceUpgradeActivity activity, ForceUpgradePresenter presenter) {
        activity.presenter = presenter;
    }
}
