/*
 * Gives PaymentMethodActivity its PaymentMethodPresenter by assigning the argument to the
 * activity's presenter field.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.PaymentMethodPresenter;

public final class PaymentMethodActivityInjector {
    public static void inject(PaymentMethodActivity target, PaymentMethodPresenter presenter) {
        target.presenter = presenter;
    }
}
