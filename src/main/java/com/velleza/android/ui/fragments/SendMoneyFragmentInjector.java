/*
 * Static setter that gives a SendMoneyFragment its SelectRecipientPresenter through the
 * package-visible field.
 */
package com.velleza.android.ui.fragments;

import com.velleza.android.presenters.SelectRecipientPresenter;

final public class SendMoneyFragmentInjector {

    public static void injectPresenter(SendMoneyFragment target, SelectRecipientPresenter presenter) {
        target.presenter = presenter;
    }

}
