/*
 * Lists transactions as cards under a single section header row. Position 0 is always the header,
 * and position n shows transactions[n - 1]. A null or empty list yields no rows at all, header
 * included. Stable ids are on, so getItemId must give each row a lasting id, and taps on a card
 * are forwarded to the listener given at construction.
 */
package com.velleza.android.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velleza.android.R;
import com.velleza.android.airtime.Transaction;
import com.velleza.android.ui.customviews.TransactionCard;

import java.util.List;

public class TransactionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_SECTION_HEADER = 0;
    private static final int TYPE_TRANSACTION = 1;

    private List<Transaction> transactions;
    private TransactionClickListener listener;

    public TransactionListAdapter(TransactionClickListener listener) {
        this.listener = listener;
        // RecyclerView allows this only before an observer is registered, so it is set in the
        // constructor.
        setHasStableIds(true);
    }

    public void setTransactions(List<Transaction> transactions) {
        this.transactions = transactions;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The header's fixed id is 0.
        if (position == 0) return 0l;

        Transaction transaction = transactions.get(position - 1);

        try {
            // Numeric ids are used directly. Any other id falls back to the object's hash code,
            // which is only as stable as Transaction's hashCode.
            return Long.parseLong(((Transaction)transaction).getId());
        } catch (NumberFormatException ex) {
            return ((Transaction)transaction).hashCode();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TRANSACTION) {
            return new TransactionHolder(TransactionCard.inflateFrom(parent));
        } else {
            TextView headerView = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_section_header_small, parent, false);
            // The header text never changes, so it is set once at creation rather than on each
            // bind.
            headerView.setText(R.string.label_your_transfers);
            return new SectionHeaderHolder(headerView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header holder needs no binding.
        if (holder instanceof TransactionHolder) {
            ((TransactionHolder) holder).bind(transactions.get(position-1));
        }
    }

    @Override
    public int getItemCount() {
        // With 2 transactions there are 3 rows: the header plus both cards.
        return transactions != null && !transactions.isEmpty() ? transactions.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_SECTION_HEADER : TYPE_TRANSACTION;
    }

    public interface TransactionClickListener {
        void onTransactionClicked(Transaction transaction);
    }

    private static class SectionHeaderHolder extends RecyclerView.ViewHolder {
        SectionHeaderHolder(View itemView) {
            super(itemView);
        }
    }

    private class TransactionHolder extends RecyclerView.ViewHolder {

        private final TransactionCard card;

        public TransactionHolder(TransactionCard itemView) {
            super(itemView);
            this.card = itemView;
        }

        void bind(Transaction transaction) {
            card.setTransaction(transaction);
            // Set again on every bind, so a recycled card reports the transaction it currently
            // shows.
            card.setOnClickListener(v -> listener.onTransactionClicked(transaction));
        }
    }
}
