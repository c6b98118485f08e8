/*
 * Adapter click listener that hands each tapped send-again transaction to the
 * SelectRecipientPresenter, so the list adapter needs no direct link to the presenter.
 */
package com.velleza.android.ui.fragments;

import com.velleza.android.airtime.Transaction;
import com.velleza.android.presenters.SelectRecipientPresenter;
import com.velleza.android.ui.adapters.SendAgainListAdapter;

final class SendAgainClickListener implements SendAgainListAdapter.RecipientClickListener {
    private final SelectRecipientPresenter presenter;

    private SendAgainClickListener(SelectRecipientPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns the adapter's interface type, so callers depend only on RecipientClickListener.
     */
    static SendAgainListAdapter.RecipientClickListener create(SelectRecipientPresenter presenter) {
        return new SendAgainClickListener(presenter);
    }

    @Override
    public void onRecipientClicked(Transaction transaction) {
        // The transaction from the tapped row is passed on unchanged, with no filtering or
        // copying.
        presenter.onRecipientSelected(transaction);
    }

}
