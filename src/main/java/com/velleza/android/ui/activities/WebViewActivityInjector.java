/*
 * Assigns a TermsPresenter to a WebViewActivity's presenter field; nothing else is set.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.TermsPresenter;

public final class WebViewActivityInjector {
    public static void inject(WebViewActivity target, TermsPresenter presenter) {
        target.presenter = presenter;
    }
}
