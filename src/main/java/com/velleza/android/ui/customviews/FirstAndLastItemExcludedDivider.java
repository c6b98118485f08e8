/*
 * Adds one more test on top of the parent's last-item rule.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * A divider under each item but the first (a header) and the last.
 */
public class FirstAndLastItemExcludedDivider extends LastItemExcludedDivider {

    public FirstAndLastItemExcludedDivider(Context context, RecyclerView.Adapter<?> adapter) {
        super(context, adapter);
    }

    @Override
    protected boolean shouldDrawDivider(int position) {
        // For example, with 4 items position 0 fails the first test and 3 fails the parent's count
        // test, so only 1 and 2 get dividers.
        return position > 0 && super.shouldDrawDivider(position);
    }
}
