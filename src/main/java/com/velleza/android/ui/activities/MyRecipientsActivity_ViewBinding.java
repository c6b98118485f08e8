/*
 * Finds the header bar, scroll view, refresh layout, recipient list and empty state view in the
 * layout of MyRecipientsActivity and assigns them to its fields. No click listeners are wired
 * here, so unbind only nulls the fields before the base unbind.
 */
package com.velleza.android.ui.activities;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;
import com.velleza.android.ui.customviews.EmptyStateView;
import com.velleza.android.ui.customviews.MultiStateRecyclerViewLayout;

public class MyRecipientsActivity_ViewBinding extends MvpActivity_ViewBinding {

    private MyRecipientsActivity target;

    public MyRecipientsActivity_ViewBinding(MyRecipientsActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field.
        target.headerBarLayout = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'headerBarLayout'", CollapsingHeaderBarLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recipientsList = Utils.findRequiredViewAsType(source, R.id.recipients_list, "field 'recipientsList'", MultiStateRecyclerViewLayout.class);
        target.emptyStateView = Utils.findRequiredViewAsType(source, R.id.empty_state_view, "field 'emptyStateView'", EmptyStateView.class);
    }

    @Override
    public void unbind() {
        MyRecipientsActivity target = this.target;
        // A second unbind throws here before anything is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerBarLayout = null;
        target.nestedScrollView = null;
        target.swipeRefreshLayout = null;
        target.recipientsList = null;
        target.emptyStateView = null;

        // Called last so that the base runs its own double-unbind check after this class has
        // finished.
        super.unbind();
    }
}
