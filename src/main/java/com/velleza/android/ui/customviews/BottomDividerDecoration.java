/*
 * The simplest BaseDividerDecoration: every adapter position qualifies, so each item gets space
 * and a line below it.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;

/**
 * A divider under every item, the last one included.
 */
public class BottomDividerDecoration extends BaseDividerDecoration {

    public BottomDividerDecoration(Context context) {
        super(context);
    }

    @Override
    protected boolean shouldDrawDivider(int position) {
        return true;
    }
}
