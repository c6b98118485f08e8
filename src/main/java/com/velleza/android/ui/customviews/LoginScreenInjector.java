/*
 * Hands a LoginScreen its LoginPresenter by writing the screen's package-visible presenter field
 * directly.
 */
package com.velleza.android.ui.customviews;

import com.velleza.android.presenters.LoginPresenter;

/**
 * Sets the injected field presenter directly.
 */
public final class LoginScreenInjector {
    public static void inject(LoginScreen view, LoginPresenter presenter) {
        view.presenter = presenter;
    }
}
