package com.velleza.android.ui.activities;

import com.velleza.android.presenters.ConfirmPresenter;

/**
 * Sets the ConfirmPresenter used by the upgrade screen.
 */
public final class ForceUpgradeActivityInjector {
    public static void inject(ForceUpgradeActivity activity, ConfirmPresenter presenter) {
        activity.presenter = presenter;
    }
}
