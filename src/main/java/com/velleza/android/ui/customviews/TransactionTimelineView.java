/*
 * A vertical list of timeline entries built from a TimelineHistoryViewModel. setViewModel inflates
 * one TransactionTimelineItemView per history item and marks the item whose code equals the
 * model's current code as active. It then asks positionFor which connector graphic each item gets.
 * The wasCurrent flag carries forward whether the active item has already been passed.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velleza.android.R;
import com.velleza.android.kotlin.api.model.TransactionHistoryItem;
import com.velleza.android.kotlin.transactiondetails.TimelineHistoryViewModel;
import com.velleza.android.ui.customviews.TransactionTimelineItemView.GraphicsPosition;

import java.util.List;

public class TransactionTimelineView extends LinearLayout {

    public TransactionTimelineView(Context context) {
        super(context);
    }

    public TransactionTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransactionTimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static TransactionTimelineView inflateFrom(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return (TransactionTimelineView) layoutInflater.inflate(
                R.layout.transaction_timeline_layout,
                parent,
                false
        );
    }

    public void setViewModel(TimelineHistoryViewModel viewModel) {
        // Clears earlier entries so a repeated call rebuilds the timeline instead of appending to
        // it.
        removeAllViews();
        List<TransactionHistoryItem> history = viewModel.getHistory();
        boolean isCurrent;
        boolean wasCurrent = false;
        int i = 0;
        for (TransactionHistoryItem item : history) {
            TransactionTimelineItemView transactionTimelineItemView = TransactionTimelineItemView.inflateFrom(
                    this
            );
            // A null current code leaves every item inactive. If several items share the current
            // code, each of them is treated as active.
            isCurrent = (viewModel.getCurrent() != null && viewModel.getCurrent().equals(
                    item.getCode()
            ));
            transactionTimelineItemView.bind(
                    viewModel.getType(),
                    isCurrent,
                    positionFor(i, history.size(), isCurrent, wasCurrent),
                    item
            );
            addView(transactionTimelineItemView);
            i++;
            // Set only after positionFor has run, so the active item itself becomes MIDDLE_ACTIVE
            // and only the middle items after it become MIDDLE_UPCOMING.
            if (isCurrent) {
                wasCurrent = true;
            }
        }
    }

    /**
     * Branch order decides the result, and the first index wins over the last, so a one-item list
     * gets FIRST_ACTIVE or FIRST_PAST. With four items and the current code on the third, the
     * positions are FIRST_PAST, MIDDLE_PAST, MIDDLE_ACTIVE, LAST_UPCOMING. With no current item,
     * every middle item is MIDDLE_PAST.
     */
    private GraphicsPosition positionFor(int index, int size, boolean isCurrent, boolean wasCurrent) {
        if (index == 0) {
            // first item
            return isCurrent ? GraphicsPosition.FIRST_ACTIVE : GraphicsPosition.FIRST_PAST;
        } else if (index == size - 1) {
            // last item
            return isCurrent ? GraphicsPosition.LAST_ACTIVE : GraphicsPosition.LAST_UPCOMING;
        } else if (isCurrent) {
            // active item
            return GraphicsPosition.MIDDLE_ACTIVE;
        } else if (wasCurrent) {
            // item after an active item
            return GraphicsPosition.MIDDLE_UPCOMING;
        } else {
            // item before an active item
            return GraphicsPosition.MIDDLE_PAST;
        }
    }

}
