/*
 * Shows coded values in one of three modes, picked from the adapter's state on every call: a
 * filtered flat list, a flat list of all items when there are no primary items, or a sectioned
 * layout of header, primary items, footer and then all items. getItemViewType, getItem,
 * getItemCount and both divider decorations derive positions from the same rules, so a change to
 * the layout must be made in all of them. The constructor registers the two decorations on the
 * given RecyclerView, and the inset one decides by inverting the section one.
 */
package com.velleza.android.ui.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.model.CodedValue;
import com.velleza.android.ui.customviews.BaseDividerDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

/**
 * List adapter that can display 2 sections of items, with ability to filter items.
 *
 * @param <T> type of items that extend {@link CodedValue}
 */
public class SectionedListAdapter<T extends CodedValue> extends RecyclerView.Adapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_EMPTY = 3;
    private static final int TYPE_FILTERED = 4;


    /**
     * The primary items shown between the header and the footer. When this list is empty, the
     * header and footer rows disappear.
     */
    private List<T> items = Collections.emptyList();
    /**
     * Rebuilt by each non-empty filter call. It is kept when filtering stops but goes unread until
     * the next filter.
     */
    private List<T> filteredItems = Collections.emptyList();
    /**
     * Listed after the footer in the sectioned mode, and the only list that filter searches.
     */
    private List<T> allItems = Collections.emptyList();

    private String headerText;
    private String footerText;

    private ItemClickListener listener;
    /**
     * The decorations read this flag too, so changing it also changes where dividers go once the
     * adapter is notified.
     */
    private boolean filtering = false;

    public SectionedListAdapter(Context context, RecyclerView recyclerView) {
        SectionDividerDecoration sectionDividerDecoration = new SectionDividerDecoration(context);
        recyclerView.addItemDecoration(sectionDividerDecoration);
        // The inset decoration holds the section decoration so it can invert that decoration's
        // rule.
        recyclerView.addItemDecoration(new InsetDividerDecoration(context, sectionDividerDecoration));
    }



    /**
     * Resets any active filter, so the sectioned or flat layout shows at once. Both lists are
     * stored as given, not copied.
     */
    public void setItems(List<T> primaryItems, List<T> allItems) {
        this.items = primaryItems;
        this.allItems = allItems;
        filtering = false;

        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so set the text before setItems; otherwise it shows only after
     * the rows are rebound.
     */
    public void setHeaderFooterText(String headerText, String footerText) {
        this.headerText = headerText;
        this.footerText = footerText;
    }

    @Override
    public int getItemViewType(int position) {
        if (filtering) {
            return TYPE_FILTERED;
        } else if (items.isEmpty()) {
            return TYPE_EMPTY;
        } else if (position == 0) {
            return TYPE_HEADER;
        } else if (position <= items.size()) {
            return TYPE_ITEM;
        } else if (position == items.size() + 1) {
            return TYPE_FOOTER;
        } else  {
            return TYPE_EMPTY;
        }
    }

    private T getItem(int position) {
        if (filtering) {
            return filteredItems.get(position);
        } else if (items.isEmpty()) {
            return allItems.get(position);
        } else if (position <= items.size()) {
            return items.get(position - 1);
        } else  {
            // Skips the header, the primary items and the footer: with 3 primary items, position 5
            // gives allItems[0].
            return allItems.get(position - items.size() - 2);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_FILTERED:
            case TYPE_EMPTY:
            case TYPE_ITEM:
            // The default case shares the item branch, so any type without its own case gets an
            // item row.
            default:
                TextView itemView = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_basic, parent, false);
                return new ItemHolder(itemView, listener);

            case TYPE_HEADER:
            case TYPE_FOOTER:
                TextView headerView = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_section_header_small, parent, false);
                return new HeaderHolder(headerView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Asks getItemViewType again instead of reading the holder's type, so the position rules
        // in both places must match.
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                ((HeaderHolder)holder).bind(headerText);
                break;
            case TYPE_FOOTER:
                ((HeaderHolder)holder).bind(footerText);
                break;
            case TYPE_FILTERED:
            case TYPE_EMPTY:
            case TYPE_ITEM:
                ((ItemHolder)holder).bind(getItem(position));
                break;
        }
    }

    public Unit filter(String text) {
        if (text.isEmpty()) {
            filtering = false;
        } else {
            // A fresh list on each call, filled from allItems in order. Matching ignores case
            // under the device locale and tests only the start of the label, e.g. "ger" matches
            // "Germany" but not "Niger".
            filteredItems = new ArrayList<>();
            text = text.toLowerCase(Locale.getDefault());

            for (T item : allItems) {
                if (item.getLabel().toLowerCase(Locale.getDefault()).startsWith(text)) {
                    filteredItems.add(item);
                }
            }

            filtering = true;
        }

        notifyDataSetChanged();
        // Returning Unit lets Kotlin code use this method as a function that returns Unit.
        return Unit.INSTANCE;
    }

    public boolean isFiltering() {
        return filtering;
    }

    @Override
    public int getItemCount() {
        // The modes are checked in the same order as in getItemViewType: the filter first, then
        // the case with no primary items.
        if (filtering) return filteredItems.size();
        // In the sectioned mode, 3 primary items and 10 total items give 3 + 10 + header + footer
        // = 15 rows.
        if (items.isEmpty()) return allItems.size();
        else return allItems.size() + items.size() + 2;
    }


    public interface ItemClickListener {
        void onItemClicked(CodedValue item);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    private static class ItemHolder extends RecyclerView.ViewHolder {

        TextView textView;
        CodedValue item;

        ItemHolder(TextView textView, ItemClickListener listener) {
            super(textView);

            this.textView = textView;
            // Reads the item field at click time, so it reports what the holder was last bound to.
            // The listener is fixed when the holder is created, so set it before rows exist.
            textView.setOnClickListener(v -> listener.onItemClicked(item));
        }

        void bind(CodedValue item) {
            this.item = item;
            textView.setText(item.getLabel());
            textView.setCompoundDrawablesWithIntrinsicBounds(item.getCode(), 0, 0, 0);
        }
    }

    private static class HeaderHolder extends RecyclerView.ViewHolder {

        TextView textView;
        HeaderHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }

        void bind(String header) {
            textView.setText(header);
        }
    }

    private class SectionDividerDecoration extends BaseDividerDecoration {

        SectionDividerDecoration(Context context) {
            super(context);
            setDivider(ContextCompat.getDrawable(context, R.drawable.divider_grey));
        }

        @Override
        protected boolean shouldDrawDivider(int position) {
            // Section dividers exist only in the sectioned layout.
            if (filtering || items.isEmpty()) return false;
            if (position == 0) return true;
            // True at the header, the last primary item and the footer; with 3 primary items, that
            // is positions 0, 3 and 4.
            return position == items.size() || position == items.size() + 1;
        }
    }

    /**
     * Dividers in list sections should be only partially inset based on position.
     * To handle this we invert the rule of the {@link SectionDividerDecoration}.
     */
    private class InsetDividerDecoration extends BaseDividerDecoration {

        private final SectionDividerDecoration sectionDecoration;

        InsetDividerDecoration(Context context, SectionDividerDecoration sectionDecoration) {
            super(context);
            this.sectionDecoration = sectionDecoration;
            setDivider(ContextCompat.getDrawable(context, R.drawable.divider_grey_inset));
        }

        @Override
        protected boolean shouldDrawDivider(int position) {

            // No divider at the position past the last item
            if (position == getItemCount()) return false;

            // Every other position below getItemCount gets the inset divider, so each such
            // position has exactly one of the two kinds.
            return !this.sectionDecoration.shouldDrawDivider(position);
        }
    }

}
