/*
 * Shows a transaction-details view model as a list of typed RecyclerView rows. setItems stores the
 * model and refreshes the whole list. getItemViewType picks a view type from each item's class,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder hands the item to any holder
 * that implements ItemBinder. Button rows, and timeline actions that need ID verification, pass
 * ids to the OnItemSelectedListener given at construction. getItemStyle is a separate public query
 * that callers use to style a row from its own type and the type of the row after it.
 */
package com.velleza.android.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velleza.android.R;
import com.velleza.android.kotlin.transactiondetails.DetailsButtonViewModel;
import com.velleza.android.kotlin.transactiondetails.DetailsLabelValueViewModel;
import com.velleza.android.kotlin.transactiondetails.DetailsSection;
import com.velleza.android.kotlin.transactiondetails.TimelineActionViewModel;
import com.velleza.android.kotlin.transactiondetails.TimelineHistoryViewModel;
import com.velleza.android.ui.customviews.LabelValueItemView;
import com.velleza.android.ui.customviews.TransactionTimelineActionItemView;
import com.velleza.android.ui.customviews.TransactionTimelineView;

import static com.velleza.android.kotlin.common.util.StringUtils.isBlank;

public class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row styles returned by getItemStyle; the numbers are not in list order, because LAST is 3
     * and MIDDLE is 2.
     */
    public static final int STYLE_REGULAR = 0;
    public static final int STYLE_FIRST = 1;
    public static final int STYLE_LAST = 3;
    public static final int STYLE_MIDDLE = 2;
    /**
     * View type codes shared by getItemViewType and onCreateViewHolder; they must stay distinct,
     * or two kinds of row would get the same holder.
     */
    private static final int TYPE_HEADER = 5;
    private static final int TYPE_LABEL_VALUE = 1;
    private static final int TYPE_BUTTON = 2;
    private static final int TYPE_TIMELINE_ACTION = 3;
    private static final int TYPE_TIMELINE = 4;
    private static final int TYPE_SECTION_SMALL = 0;
    /**
     * Stays null until setItems is called; every method that reads it checks for null first.
     */
    private com.velleza.android.kotlin.transactiondetails.TransactionDetailsViewModel items;
    private OnItemSelectedListener listener;

    public ItemListAdapter(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(com.velleza.android.kotlin.transactiondetails.TransactionDetailsViewModel items) {
        this.items = items;
        // Rebinds every row with no diffing, so any change to the model must go through this call
        // to show.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_header, parent, false));
            case TYPE_LABEL_VALUE:
                return new LabelValueViewHolder(LabelValueItemView.create(parent));
            case TYPE_BUTTON:
                // The cast requires the root of this layout to be a TextView, or holder creation
                // throws ClassCastException.
                TextView layout = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.button_item_layout, parent, false);
                return new ButtonViewHolder(layout);
            case TYPE_TIMELINE_ACTION:
                return new TimelineActionViewHolder(TransactionTimelineActionItemView.inflateFrom(parent));
            case TYPE_TIMELINE:
                return new TimelineViewHolder(TransactionTimelineView.inflateFrom(parent));
            case TYPE_SECTION_SMALL:
                return new SectionHeaderViewHolder(
                        (TextView) LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.list_section_header_small, parent, false));
            // Any unknown type code falls back to the plain header row.
            default:
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_header, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemCount reports zero while items is null, so this guard only matters if a bind
        // arrives anyway.
        if (items == null) {
            return;
        }
        Object item = items.getItem(position);
        // HeaderViewHolder does not implement ItemBinder, so header rows receive no data.
        if (holder instanceof ItemBinder) {
            ((ItemBinder) holder).bind(item);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (items != null) {
            Object item = items.getItem(position);
            if (item instanceof DetailsSection) {
                // A section with a blank title becomes a plain header with no text, while a titled
                // section becomes a small header that shows the title; for example, a title of
                // "Details" gives TYPE_SECTION_SMALL.
                return isBlank(((DetailsSection) item).getTitle()) ? TYPE_HEADER : TYPE_SECTION_SMALL;
            } else if (item instanceof TimelineActionViewModel) {
                return TYPE_TIMELINE_ACTION;
            } else if (item instanceof TimelineHistoryViewModel) {
                return TYPE_TIMELINE;
            } else if (item instanceof DetailsLabelValueViewModel) {
                return TYPE_LABEL_VALUE;
            } else if (item instanceof DetailsButtonViewModel) {
                return TYPE_BUTTON;
            }
        }
        // Unrecognised items, and every position while items is null, render as a plain header.
        return TYPE_HEADER;
    }

    // Style of the row at the given position, chosen from its own type and the type of the row after it.
    public int getItemStyle(int position) {
        if (items == null) {
            return STYLE_REGULAR;
        }
        // Checking for the last row first keeps getItem(position + 1) in range; with 5 items,
        // position 4 gives 4 >= 4 and returns STYLE_LAST before the next item is read.
        boolean isLast = position >= items.getItemCount() - 1;
        if (isLast) {
            return STYLE_LAST;
        }
        Object current = items.getItem(position);
        Object next = items.getItem(position + 1);
        if (current instanceof DetailsSection) {
            return STYLE_REGULAR;
        } else if (current instanceof DetailsLabelValueViewModel) {
            // A label-value row before a section closes its group, one before a button opens a
            // group with it, and any other follower gives a middle row; for example, label-value
            // then button gives STYLE_FIRST.
            if (next instanceof DetailsSection) {
                return STYLE_LAST;
            }
            if (next instanceof DetailsButtonViewModel) {
                return STYLE_FIRST;
            } else {
                return STYLE_MIDDLE;
            }
        } else if (current instanceof TimelineActionViewModel) {
            return STYLE_MIDDLE;
        } else if (current instanceof TimelineHistoryViewModel) {
            return STYLE_LAST;
        } else if (current instanceof DetailsButtonViewModel) {
            // A button closes the group when a section follows and otherwise gets STYLE_FIRST.
            if (next instanceof DetailsSection) {
                return STYLE_LAST;
            } else {
                return STYLE_FIRST;
            }
        }
        // Items of any other class get the regular style.
        return STYLE_REGULAR;
    }

    public interface OnItemSelectedListener {
        /**
         * Receives the id of a tapped button row, or the action code id of a timeline action that
         * needs ID verification.
         */
        void onItemSelected(String itemId);
    }

    /**
     * Each bind casts its item to the model type its holder expects, so getItemViewType and
     * onCreateViewHolder must keep types and holders matched, or the cast throws.
     */
    private interface ItemBinder {
        void bind(Object item);
    }

    private class TimelineActionViewHolder extends RecyclerView.ViewHolder implements ItemBinder {

        private final TransactionTimelineActionItemView actionItemView;

        TimelineActionViewHolder(TransactionTimelineActionItemView itemView) {
            super(itemView);
            actionItemView = itemView;
        }

        @Override
        public void bind(Object item) {
            TimelineActionViewModel model = (TimelineActionViewModel) item;
            actionItemView.setViewModel(model);
            // Recycled holders may carry a click listener from an earlier bind, so it is cleared
            // when this action needs none.
            if (model.isIdVerificationRequired()) {
                // The id sent to the listener is read from the model's action code when the row is
                // tapped, not when it is bound.
                actionItemView.setOnClickListener(view -> listener.onItemSelected(model.getAction().getCode().getId()));
            } else {
                actionItemView.setOnClickListener(null);
            }
        }
    }

    private class LabelValueViewHolder extends RecyclerView.ViewHolder implements ItemBinder {

        private final LabelValueItemView labelValueView;

        LabelValueViewHolder(LabelValueItemView labelValueView) {
            super(labelValueView);
            this.labelValueView = labelValueView;
        }

        @Override
        public void bind(Object item) {
            labelValueView.setViewModel((DetailsLabelValueViewModel) item);

        }
    }

    private class ButtonViewHolder extends RecyclerView.ViewHolder implements ItemBinder {

        private final TextView textView;

        ButtonViewHolder(TextView view) {
            super(view);
            this.textView = view;
        }

        @Override
        public void bind(Object item) {
            DetailsButtonViewModel model = (DetailsButtonViewModel) item;
            textView.setText(model.getLabel());
            // The listener is set again on every bind, replacing the one captured for an earlier
            // item when the holder is recycled.
            textView.setOnClickListener(view -> listener.onItemSelected(model.getId()));
        }
    }

    private class TimelineViewHolder extends RecyclerView.ViewHolder implements ItemBinder {

        private final TransactionTimelineView timelineView;

        TimelineViewHolder(TransactionTimelineView itemView) {
            super(itemView);
            timelineView = itemView;
        }

        @Override
        public void bind(Object item) {
            timelineView.setViewModel((TimelineHistoryViewModel) item);
        }
    }

    private class SectionHeaderViewHolder extends RecyclerView.ViewHolder implements ItemBinder {

        private final TextView textView;

        SectionHeaderViewHolder(TextView itemView) {
            super(itemView);
            this.textView = itemView;
        }

        @Override
        public void bind(Object item) {
            DetailsSection section = (DetailsSection) item;
            textView.setText(section.getTitle());
        }
    }

    /**
     * Used for blank-titled sections and for fallback rows; it only inflates the header layout and
     * binds nothing.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        HeaderViewHolder(View view) {
            super(view);
        }
    }
}
