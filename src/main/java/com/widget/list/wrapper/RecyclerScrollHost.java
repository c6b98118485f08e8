/*
 * Adapts a RecyclerView to the ScrollHost interface. Size, child, position, location, touch and
 * intercept calls go straight to the wrapped view. Scroll listeners written for AbsListView are
 * wrapped as RecyclerView listeners that pass on only scroll state changes.
 */
package com.widget.list.wrapper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

public class RecyclerScrollHost implements ScrollHost {
    private final RecyclerView recyclerView;

    public RecyclerScrollHost(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public Context getContext() {
        return recyclerView.getContext();
    }

    @Override
    public int getWidth() {
        return recyclerView.getWidth();
    }

    @Override
    public int getChildCount() {
        return recyclerView.getChildCount();
    }

    @Override
    public void readLocationOnScreen(int[] l) {
        // getLocationOnScreen writes x into l[0] and y into l[1], so l needs at least two slots.
        recyclerView.getLocationOnScreen(l);
    }

    @Override
    public View getChildAt(int i) {
        return recyclerView.getChildAt(i);
    }

    @Override
    public int positionOf(View v) {
        // Returns the adapter position, or RecyclerView.NO_POSITION when the view has no known
        // position.
        return recyclerView.getChildAdapterPosition(v);
    }

    @Override
    public void setInterceptDisallowed(boolean disallowed) {
        recyclerView.requestDisallowInterceptTouchEvent(disallowed);
    }

    @Override
    public void dispatchTouchEvent(MotionEvent e) {
        // Feeds the event to the view's own touch handling directly rather than through
        // dispatchTouchEvent.
        recyclerView.onTouchEvent(e);
    }

    @Override
    public Object bindScrollListener(AbsListView.OnScrollListener listener) {
        // Only builds the wrapper; the caller must register it, for example with
        // addOnScrollListener, before it gets any events.
        return toRecyclerListener(listener);
    }

    public RecyclerView.OnScrollListener toRecyclerListener(
            final AbsListView.OnScrollListener listener) {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // only the scroll state is forwarded; no list view is passed along
                listener.onScrollStateChanged(null, newState);
            }
        };
    }
}
