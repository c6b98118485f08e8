/*
 * Shows a recipient list under a single header row: adapter position 0 is the header and position
 * p maps to list index p - 1. When the list is null or empty the count is 0, so the header
 * disappears as well. Stable ids let the RecyclerView track rows across changes; the header uses
 * id 0 and recipients use their numeric id.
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
import com.velleza.android.kotlin.api.model.Recipient;
import com.velleza.android.kotlin.common.country.Country;

import java.util.List;

public class MyRecipientsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept exactly as passed to setRecipients, so addRecipient and removeRecipient change the
     * caller's list; that list must be mutable and must be set first.
     */
    private List<Recipient> recipients;

    public MyRecipientsAdapter() {
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // position 0 is the header, recipients start at position 1
        if (position == 0) {
            return 0;
        } else {
            Recipient recipient = recipients.get(position - 1);
            // A numeric id such as "1042" gives 1042, while a non-numeric one falls back to the
            // Recipient's own hashCode.
            try {
                return Long.parseLong(recipient.getId());
            } catch (NumberFormatException e) {
                return recipient.hashCode();
            }
        }
    }

    /**
     * Takes an adapter position, so 1 returns the first recipient.
     */
    public Recipient getRecipient(int position) {
        return recipients.get(position - 1);
    }

    public void setRecipients(List<Recipient> recipients) {
        this.recipients = recipients;
        notifyDataSetChanged();
    }

    /**
     * The position includes the header, so 1 inserts at the front of the list. The first row
     * into an empty list brings the header back with it.
     */
    public void addRecipient(Recipient recipient, int position) {
        recipients.add(position - 1, recipient);
        // A size of 1 means the item count went from 0 to 2, so both the header and the new row
        // are announced. Otherwise position is already the adapter position; for example, adding
        // to [A] at 1 gives [new, A] and announces row 1.
        if (recipients.size() == 1) {
            notifyItemRangeInserted(0, 2);
        } else {
            notifyItemInserted(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 1 builds a recipient row; getItemViewType gives any other type only for
        // position 0, which builds the header.
        if (viewType == 1) {
            View recipientView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recipient, parent, false);
            return new RecipientViewHolder(recipientView);
        } else {
            final View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_header, parent, false);
            return new HeaderViewHolder(headerView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header holder has no data to bind.
        if (holder instanceof RecipientViewHolder) {
            final Recipient recipient = this.recipients.get(position - 1);
            ((RecipientViewHolder) holder).bind(recipient);
        }
    }

    @Override
    public int getItemCount() {
        return recipients != null && !recipients.isEmpty() ? recipients.size() + 1 : 0;
    }

    public void removeRecipient(int position) {
        recipients.remove(position - 1);
        // A full refresh also covers the header vanishing when the last recipient is removed and
        // the count drops from 2 to 0.
        notifyDataSetChanged();
    }

    public boolean isRecipientPosition(final int position) {
        return position != 0;
    }

    @Override
    public int getItemViewType(final int position) {
        return position == 0 ? 0 : 1;
    }

    static class RecipientViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recipient_name) TextView recipientNameView;

        RecipientViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(Recipient recipient) {
            recipientNameView.setText(recipient.getFullName());

            final int resId = Country.Companion.fromCountryCode(recipient.getAddress().getCountry().getCode()).getFlagResId();
            recipientNameView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        }

    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(final View itemView) {
            super(itemView);
        }
    }
}
