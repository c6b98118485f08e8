/*
 * Shows a list of coded values as single text rows inside its parent's header and footer layout,
 * and narrows the shown rows by a search text. Two lists are kept: the full set given to setItems
 * and the visible set that the count and binding read. Filtering only ever replaces the visible
 * set. Each row is an inflated TextView holder that shows the label with the code as its left
 * drawable resource and reports taps to the listener.
 */
package com.velleza.android.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.model.CodedValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class BasicItemAdapter extends HeaderFooterAdapter {

    /**
     * The full set from the last setItems call. filter always searches this list, not the visible
     * one, so narrowing a search and then widening it again still works.
     */
    private List<? extends CodedValue> allItems = Collections.emptyList();
    /**
     * What the rows show. The position in bindBasicViewHolder indexes this list after the parent
     * has removed the header offset.
     */
    private List<? extends CodedValue> visibleItems = Collections.emptyList();

    private ItemClickListener itemClickListener;
    private boolean filtering = false;

    // ------------------ Basic functionality

    @Override
    public RecyclerView.ViewHolder createBasicViewHolder(ViewGroup parent, int viewType) {
        // The holder takes the click listener held at this moment, so setItemClickListener must be
        // called before the first rows are created; existing holders keep the listener they were
        // built with.
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void bindBasicViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BasicItemHolder) holder).bind(visibleItems.get(position));
    }

    @Override
    public int getBasicItemCount() {
        return visibleItems.size();
    }

    public void setItems(List<? extends CodedValue> items) {
        allItems = items;
        // Both fields point to the same given list, so the whole set shows until the next filter
        // call.
        visibleItems = items;
        filtering = false;
        notifyDataSetChanged();
    }

    public interface ItemClickListener {
        void onItemClicked(CodedValue item);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    // ------------------ Default ViewHolder

    public BasicItemHolder inflateViewHolder(ViewGroup parent, int viewType) {
        TextView itemView = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_basic, parent, false);
        return new BasicItemHolder(itemView, itemClickListener);
    }

    static class BasicItemHolder  extends RecyclerView.ViewHolder {

        TextView nameView;
        CodedValue item;

        BasicItemHolder(TextView itemView, ItemClickListener clickListener) {
            super(itemView);
            nameView = itemView;
            // The lambda reads the item field at click time, so a recycled holder reports whatever
            // it was last bound to.
            itemView.setOnClickListener(v -> clickListener.onItemClicked(item));
        }

        void bind(CodedValue item) {
            this.item = item;
            nameView.setText(item.getLabel());
            nameView.setCompoundDrawablesWithIntrinsicBounds(item.getCode(), 0, 0, 0);
        }
    }

    // ------------------ Filtering

    public void filter(String text) {

        // Empty text restores the full set without copying it.
        if (text.isEmpty()) {
            visibleItems = allItems;
            filtering = false;
        } else {
            List<CodedValue> filteredItems = new ArrayList<>();
            // Both sides are lower-cased with the device locale, so the match ignores case. A
            // label matches when it contains the text anywhere, e.g. "land" matches both "Poland"
            // and "Finland".
            text = text.toLowerCase(Locale.getDefault());

            for (CodedValue countryInfo : allItems) {

                String itemName = countryInfo.getLabel().toLowerCase(Locale.getDefault());
                if (itemName.contains(text)) {
                    filteredItems.add(countryInfo);
                }
            }

            visibleItems = filteredItems;
            filtering = true;
        }

        notifyDataSetChanged();
    }
}
