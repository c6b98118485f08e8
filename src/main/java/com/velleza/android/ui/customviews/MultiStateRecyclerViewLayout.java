/*
 * Wraps a RecyclerView it creates itself and shows the one child declared in the layout as an
 * empty-state overlay while the adapter has no items. After inflation that child is moved into a
 * new FrameLayout above a vertical list, so when visible it covers the list. An adapter data
 * observer, replaced whenever the adapter is set and on attach and removed on detach, reports
 * emptiness to the overlay and to an optional listener. Only onChanged is overridden, so only
 * full-change notifications update the empty state.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MultiStateRecyclerViewLayout extends FrameLayout {

    private RecyclerView recyclerView;
    private View emptyStateView;

    private RecyclerView.AdapterDataObserver dataObserver;
    private EmptyStateListener emptyStateListener;

    public MultiStateRecyclerViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateRecyclerViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface EmptyStateListener {
        void onEmptyStateChanged(boolean empty);
    }

    public void setEmptyStateListener(EmptyStateListener emptyStateListener) {
        this.emptyStateListener = emptyStateListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Zero children or two or more throw, since exactly one view becomes the empty state.
        if(getChildCount() != 1) {
            throw new IllegalStateException("MultiStateRecyclerView can only be set up with one child");
        }
        setupLayout();
    }

    // The single inflated child becomes the empty state view, layered over the list.
    private void setupLayout() {
        createRecyclerView();

        emptyStateView = getChildAt(0);
        emptyStateView.setVisibility(GONE);
        // The child leaves this layout before joining the new FrameLayout, because a view with a
        // parent cannot be added to another one.
        removeView(emptyStateView);
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Added after the list, so the empty state is drawn on top of it.
        frameLayout.addView(emptyStateView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        addView(frameLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void createRecyclerView() {
        recyclerView = new RecyclerView(getContext()) {
            @Override
            public void setAdapter(Adapter adapter) {
                // Unregistering before super.setAdapter takes the observer off the old adapter,
                // which getAdapter still returns at this point.
                unregisterDataObserver();
                super.setAdapter(adapter);
                registerDataObserver();
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }


    private void registerDataObserver() {
        // Removes any previous observer first, so at most one observer is registered at a time.
        unregisterDataObserver();
        if (recyclerView.getAdapter() != null) {
            final RecyclerView.Adapter adapter = recyclerView.getAdapter();
            dataObserver = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    setEmptyState(adapter.getItemCount() == 0);
                }
            };
            adapter.registerAdapterDataObserver(dataObserver);
        } else {
            // Having no adapter counts as empty and shows the empty state.
            setEmptyState(true);
        }
    }

    private void unregisterDataObserver() {
        if (dataObserver != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.unregisterAdapterDataObserver(dataObserver);
            }
            dataObserver = null;
        }
    }

    /**
     * The listener is told on every call, even when the state has not changed.
     */
    public void setEmptyState(boolean empty) {
        if (emptyStateListener != null) {
            emptyStateListener.onEmptyStateChanged(empty);
        }

        if (emptyStateView != null) {
            emptyStateView.setVisibility(empty ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerDataObserver();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterDataObserver();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
