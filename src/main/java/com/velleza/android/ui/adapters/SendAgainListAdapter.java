/*
 * Shows recent transactions as rows under a header labelled with label_you_recently_sent_to;
 * position 0 is the header and position p shows transaction p - 1. A null or empty list gives zero
 * rows, so the header appears only when there is at least one transaction. Tapping a row passes
 * its bound Transaction to the RecipientClickListener.
 */
package com.velleza.android.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velleza.android.R;
import com.velleza.android.airtime.Transaction;
import com.velleza.android.kotlin.common.country.Country;

import java.util.Collections;
import java.util.List;

public class SendAgainListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface RecipientClickListener {
        void onRecipientClicked(Transaction transaction);
    }

    /**
     * Starts empty rather than null. setRecipients may still store null, and getItemCount treats
     * that as empty.
     */
    private List<Transaction> recipients = Collections.emptyList();
    private RecipientClickListener listener;

    public void setRecipients(List<Transaction> recipients) {
        this.recipients = recipients;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            TextView headerView = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_section_header_small, parent, false);
            headerView.setText(R.string.label_you_recently_sent_to);
            // The header text is set once here, so the header needs no binding. An anonymous
            // subclass is used because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(headerView) {};

        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_send_again, parent, false);
            // The listener is captured when the row is created, so setListener must run before
            // rows appear; later changes do not reach existing rows.
            return new ViewHolder(itemView, listener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // position 0 is the header
            bindViewHolder((ViewHolder) holder, position - 1);
        }
    }

    /**
     * Takes a list index already shifted past the header, not an adapter position.
     */
    public void bindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.bind(recipients.get(position));
    }

    @Override
    public int getItemCount() {
        return recipients != null && !recipients.isEmpty() ? recipients.size() + 1 : 0;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recipient_name)
        TextView recipientNameView;
        @BindView(R.id.recipient_flag)
        ImageView recipientFlag;
        @BindView(R.id.recipient_currency)
        TextView recipientCurrency;

        Transaction transaction;

        public ViewHolder(View itemView, final RecipientClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // transaction is read at tap time, so a recycled row reports the item from its latest
            // bind.
            itemView.setOnClickListener(v -> listener.onRecipientClicked(transaction));
        }

        public void bind(Transaction transaction) {
            this.transaction = transaction;

            recipientNameView.setText(transaction.getRecipientName());
            recipientCurrency.setText(transaction.getCurrency());

            // The flag comes from the transaction's receive country code.
            final int resId = Country.Companion.fromCountryCode(transaction.getReceiveCountry()).getFlagResId();
            recipientFlag.setImageResource(resId);
        }

    }

    public void setListener(RecipientClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

}
