/*
 * Sets LoginActivity's two fields. injectRouter stores an EmptyPresenter in presenter, and
 * injectPresenter stores a ScreenTracker in screenTracker. Both only assign their argument.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.presenters.EmptyPresenter;

public final class LoginActivityInjector {
    public static void injectRouter(LoginActivity target, EmptyPresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectPresenter(LoginActivity target, ScreenTracker screenTracker) {
        target.screenTracker = screenTracker;
    }
}
