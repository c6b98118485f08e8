/*
 * Connects MyTransactionsFragment's view fields to the views in its inflated layout and releases
 * them again. The constructor looks up each view by id in the source view and assigns it straight
 * into the fragment's package-visible fields. unbind clears them so the fragment keeps no
 * references to a destroyed layout.
 */
package com.velleza.android.ui.fragments;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;
import com.velleza.android.ui.customviews.EmptyStateView;
import com.velleza.android.ui.customviews.MultiStateRecyclerViewLayout;

public class MyTransactionsFragment_ViewBinding implements Unbinder {
    private MyTransactionsFragment target;

    public MyTransactionsFragment_ViewBinding(MyTransactionsFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has another type,
        // so the layout must contain all six views.
        target.multiStateRecyclerView = Utils.findRequiredViewAsType(source, R.id.transactions_list, "field 'multiStateRecyclerView'", MultiStateRecyclerViewLayout.class);
        target.emptyStateView = Utils.findRequiredViewAsType(source, R.id.empty_state_view, "field 'emptyStateView'", EmptyStateView.class);
        target.headerBarLayout = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'headerBarLayout'", CollapsingHeaderBarLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.helperView = Utils.findRequiredView(source, R.id.helper_view, "field 'helperView'");
    }

    @Override
    public void unbind() {
        MyTransactionsFragment target = this.target;
        // Clearing target first makes a second unbind throw rather than silently repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multiStateRecyclerView = null;
        target.emptyStateView = null;
        target.headerBarLayout = null;
        target.nestedScrollView = null;
        target.swipeRefreshLayout = null;
        target.helperView = null;
    }
}
