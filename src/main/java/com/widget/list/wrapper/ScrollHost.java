/*
 * Declares the list operations needed to drive a scrolling list without depending on a concrete
 * view class; RecyclerScrollHost backs it with a RecyclerView.
 */
package com.widget.list.wrapper;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

public interface ScrollHost {
    Context getContext();

    int getWidth();

    int getChildCount();

    void readLocationOnScreen(int[] loc);

    View getChildAt(int i);

    int positionOf(View child);

    void setInterceptDisallowed(boolean disallowed);

    void dispatchTouchEvent(MotionEvent e);

    Object bindScrollListener(AbsListView.OnScrollListener scrollListener);
}
