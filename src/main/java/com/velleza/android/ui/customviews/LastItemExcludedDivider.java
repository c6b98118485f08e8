/*
 * Decides each position against the adapter's current item count.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * A divider between items: none under the last one.
 */
public class LastItemExcludedDivider extends BaseDividerDecoration {

    private final RecyclerView.Adapter<?> adapter;

    public LastItemExcludedDivider(Context context, RecyclerView.Adapter<?> adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    protected boolean shouldDrawDivider(int position) {
        // For example, with 5 items positions 0 to 3 pass; with 0 items the bound is -1 and
        // nothing passes. The count is read on every call, so the rule follows inserts and
        // removals.
        return position < adapter.getItemCount() - 1;
    }
}
