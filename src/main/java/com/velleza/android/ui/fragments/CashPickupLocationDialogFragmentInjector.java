/*
 * Static setter that puts the CashPickupLocationPresenter into a
 * CashPickupLocationDialogFragment's package-visible presenter field.
 */
package com.velleza.android.ui.fragments;

import com.velleza.android.presenters.CashPickupLocationPresenter;

final public class CashPickupLocationDialogFragmentInjector {

    public static void injectPresenter(CashPickupLocationDialogFragment target, CashPickupLocationPresenter presenter) {
        target.presenter = presenter;
    }

}
