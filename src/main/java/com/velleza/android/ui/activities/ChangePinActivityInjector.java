/*
 * Stores the given ChangePinPresenter in ChangePinActivity's presenter field and does nothing
 * else.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.ChangePinPresenter;

public final class ChangePinActivityInjector {
    public static void inject(ChangePinActivity target, ChangePinPresenter presenter) {
        target.presenter = presenter;
    }
}
