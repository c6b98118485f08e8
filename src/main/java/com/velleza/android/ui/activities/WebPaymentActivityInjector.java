/*
 * Gives a WebPaymentActivity its TransferPresenter by writing the package-visible field without
 * any check.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.TransferPresenter;

/**
 * Sets the injected field presenter directly.
 */
public final class WebPaymentActivityInjector {
    public static void inject(WebPaymentActivity activity, TransferPresenter presenter) {
        activity.presenter = presenter;
    }
}
