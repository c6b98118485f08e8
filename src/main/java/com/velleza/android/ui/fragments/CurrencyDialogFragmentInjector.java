/*
 * Static setter that gives a CurrencyDialogFragment its EmptyPresenter through the package-visible
 * presenter field.
 */
package com.velleza.android.ui.fragments;

import com.velleza.android.presenters.EmptyPresenter;

final public class CurrencyDialogFragmentInjector {

    public static void injectPresenter(CurrencyDialogFragment target, EmptyPresenter presenter) {
        target.presenter = presenter;
    }

}
