/*
 * Gives an EnterAmountView its AmountInputPresenter by writing the view's package-visible
 * presenter field.
 */
package com.velleza.android.ui.customviews;

import com.velleza.android.presenters.AmountInputPresenter;

/**
 * Sets the injected field presenter directly.
 */
public final class EnterAmountViewInjector {
    public static void inject(EnterAmountView view, AmountInputPresenter presenter) {
        view.presenter = presenter;
    }
}
