package com.velleza.android.ui.adapters;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 Fixes the ViewPager touch event, such that it doesn't stop swiping
 if a nested ViewPager cannot be scrolled any further
 */
public class ParentViewPager extends ViewPager {

    public ParentViewPager(Context context) {
        super(context);
    }

    public ParentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A nested ViewPager counts as scrollable unless it is on its last page while dragging left,
     * or on its first page while dragging right. In those cases this pager takes over the swipe.
     */
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v != this && v instanceof ViewPager) {
            ViewPager viewPager = (ViewPager) v;
            final int currentItem = viewPager.getCurrentItem();
            // The nested pager's adapter is assumed to be set; with zero pages, no page equals
            // count - 1.
            return !((currentItem == viewPager.getAdapter().getCount() - 1 && dx < 0) ||
                    (currentItem == 0 && dx > 0));

        } else {
            return super.canScroll(v, checkV, dx, x, y);
        }
    }

}
