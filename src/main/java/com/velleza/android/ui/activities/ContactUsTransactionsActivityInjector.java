/*
 * Gives ContactUsTransactionsActivity its QuestionsListPresenter by assigning the argument to the
 * activity's presenter field.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.QuestionsListPresenter;

public final class ContactUsTransactionsActivityInjector {
    public static void inject(ContactUsTransactionsActivity activity, QuestionsListPresenter presenter) {
        activity.presenter = presenter;
    }
}
