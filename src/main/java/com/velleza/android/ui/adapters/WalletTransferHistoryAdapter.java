/*
 * Shows a wallet's transfer history as date-group header rows, each followed by transfer rows.
 * setItems hands the transfers and the current date to a TransferHistoryViewModel, which decides
 * the flattened order. The count, view type and binding all read positions from that model. View
 * type 0 means the model's item is a header, and type 1 means a Transfer. Each transfer row learns
 * whether another transfer follows it, and only withdrawals that have a transaction id are
 * clickable.
 */
package com.velleza.android.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velleza.android.R;
import com.velleza.android.kotlin.api.model.Transfer;
import com.velleza.android.kotlin.api.model.TransferType;
import com.velleza.android.kotlin.wallet.detail.transferhistory.WalletTransferHistoryItemView;
import com.velleza.android.kotlin.wallet.transferhistory.TransferHistoryGroup;
import com.velleza.android.kotlin.wallet.transferhistory.TransferHistoryViewModel;

import java.util.Date;
import java.util.List;

public class WalletTransferHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until the first setItems call. getItemCount checks for null, so the other methods are
     * reached only once the model has rows.
     */
    private TransferHistoryViewModel transferHistory;
    private TransferClickListener listener;

    public void setItems(List<Transfer> items) {
        // The current date is passed along with the items, so the model's grouping stays fixed at
        // this moment until setItems runs again.
        transferHistory = new TransferHistoryViewModel(new Date(), items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 comes from getItemViewType for header items and gets a section header text row;
        // every other type gets a transfer row view.
        if (viewType == 0)
            return new HeaderHolder((TextView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_section_header_small, parent, false));
        else
            return new TransferItemHolder(WalletTransferHistoryItemView.Factory.create(parent));
    }

    @Override
    public int getItemCount() {
        return transferHistory == null ? 0 : transferHistory.getCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, chosen by the view type, decides how the item is cast.
        Object item = transferHistory.getItem(position);

        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).bind((TransferHistoryGroup.Header) item);
        } else {
            // True when the next row is a transfer rather than a header. The flag is passed to the
            // row view along with the transfer.
            boolean transfersBelow = transferHistory.getItem(position+1) instanceof Transfer;
            Transfer transfer = (Transfer) item;
            ((TransferItemHolder) holder).bind(transfer, transfersBelow);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with onCreateViewHolder and with the holder check in onBindViewHolder.
        return (transferHistory.getItem(position) instanceof TransferHistoryGroup.Header) ? 0 : 1;
    }

    public void setListener(TransferClickListener listener) {
        this.listener = listener;
    }

    private class HeaderHolder extends RecyclerView.ViewHolder {

        private final TextView headerView;

        HeaderHolder(TextView headerView) {
            super(headerView);
            this.headerView = headerView;
        }

        public void bind(TransferHistoryGroup.Header header) {
            // This month and this year get fixed labels, and older groups show their year.
            switch (header.getType()) {
                case THIS_MONTH:
                    headerView.setText(R.string.wallet_transfer_header_month);
                    break;
                case THIS_YEAR:
                    headerView.setText(R.string.wallet_transfer_header_year);
                    break;
                default:
                    headerView.setText(header.getYear());
            }
        }
    }

    private class TransferItemHolder extends RecyclerView.ViewHolder {

        private final WalletTransferHistoryItemView transferView;

        TransferItemHolder(WalletTransferHistoryItemView transferView) {
            super(transferView);
            this.transferView = transferView;
        }

        public void bind(Transfer transfer, boolean transfersBelow) {
            transferView.bind(transfer, transfersBelow);

            // Only these transfers respond to a tap. The click reads the listener field when it
            // fires, so setListener must have been called by then.
            if (transfer.getType() == TransferType.WITHDRAWAL && transfer.getTransactionId() != null) {
                transferView.setOnClickListener(v -> listener.onTransferClicked(transfer));
            } else {
                // Clear any click listener left over from a recycled view holder
                transferView.setOnClickListener(null);
                // Android's setOnClickListener makes a view clickable even when it is passed null,
                // so clickable is switched off again.
                transferView.setClickable(false);
            }
        }
    }

    public interface TransferClickListener {
        void onTransferClicked(Transfer transfer);
    }
}
