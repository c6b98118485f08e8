/*
 * Lists fixed top-up amounts as single-choice rows, each formatted in one currency, and marks the
 * preselected amount with a ticked view. Everything is set once in the constructor and the adapter
 * never changes the selection itself. A tap only passes the row's amount to the ValueCallback, so
 * moving the tick takes a new adapter.
 */
package com.velleza.android.ui.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velleza.android.R;
import com.velleza.android.airtime.TopUpAmount;
import com.velleza.android.kotlin.common.util.MoneyFormatter;

import java.util.List;

public class TopUpAmountsAdapter extends RecyclerView.Adapter<TopUpAmountsAdapter.ViewHolder> {

    private final List<TopUpAmount> amounts;
    private final ValueCallback<TopUpAmount> listener;
    /**
     * Compared by reference in bindAmountViewHolder, so it must be the very object held in
     * amounts. An equal but separate instance, or null, ticks no row.
     */
    private final TopUpAmount selectedAmount;
    private final String currency;

    public TopUpAmountsAdapter(String currency,
                               List<TopUpAmount> amounts,
                               ValueCallback<TopUpAmount> listener,
                               TopUpAmount selectedAmount) {
        this.currency = currency;
        this.amounts = amounts;
        this.listener = listener;
        this.selectedAmount = selectedAmount;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createAmountViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        bindAmountViewHolder(viewHolder, position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name) TextView topUpAmount;
        @BindView(R.id.description) TextView description;
        @BindView(R.id.tick) View tick;

        private final String currencyCode;
        private TopUpAmount amount;

        public ViewHolder(View view, final ValueCallback<TopUpAmount> callback, final String currencyCode) {
            super(view);

            this.currencyCode = currencyCode;
            ButterKnife.bind(this, view);
            // amount is read at tap time, so a recycled row reports its latest bound amount.
            view.setOnClickListener(v -> callback.onValue(amount));
        }

        public void bind(TopUpAmount amount, boolean selected) {
            this.amount = amount;
            topUpAmount.setText(MoneyFormatter.formatParsedAmount(amount.getAmount(), currencyCode));
            // The description view is always hidden for amount rows.
            description.setVisibility(View.GONE);

            // The tick's selected state marks the chosen row. It is reset on every bind, so a
            // recycled holder never keeps an old tick.
            tick.setSelected(selected);
        }

    }

    public ViewHolder createAmountViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_radio_selection, parent, false);
        return new ViewHolder(view, listener, currency);
    }

    public void bindAmountViewHolder(ViewHolder holder, int position) {
        TopUpAmount amount = amounts.get(position);
        holder.bind(amount, amount == selectedAmount);
    }

    @Override
    public int getItemCount() {
        return amounts.size();
    }
}
