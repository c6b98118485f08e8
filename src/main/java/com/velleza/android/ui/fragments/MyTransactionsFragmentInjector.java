/*
 * Static setter that puts the RecipientListPresenter into a MyTransactionsFragment's presenter
 * field.
 */
package com.velleza.android.ui.fragments;

import com.velleza.android.presenters.RecipientListPresenter;

final public class MyTransactionsFragmentInjector {

    public static void injectPresenter(MyTransactionsFragment target, RecipientListPresenter presenter) {
        target.presenter = presenter;
    }

}
