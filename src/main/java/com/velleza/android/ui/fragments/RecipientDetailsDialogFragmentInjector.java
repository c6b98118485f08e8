/*
 * Static setter that puts the RecipientBankPresenter into a RecipientDetailsDialogFragment's
 * presenter field.
 */
package com.velleza.android.ui.fragments;

import com.velleza.android.presenters.RecipientBankPresenter;

final public class RecipientDetailsDialogFragmentInjector {

    public static void injectPresenter(RecipientDetailsDialogFragment target, RecipientBankPresenter presenter) {
        target.presenter = presenter;
    }

}
