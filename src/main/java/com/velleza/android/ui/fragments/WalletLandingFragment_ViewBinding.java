/*
 * ButterKnife binding for WalletLandingFragment: the constructor looks up the header, scroll view,
 * list and title in the inflated layout and assigns them to the fragment, and unbind nulls them
 * again, working only once.
 */
package com.velleza.android.ui.fragments;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;

public class WalletLandingFragment_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind, which marks the binding as cleared.
     */
    private WalletLandingFragment target;

    public WalletLandingFragment_ViewBinding(WalletLandingFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.headerBarLayout = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'headerBarLayout'", CollapsingHeaderBarLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.wallets_landing_rv, "field 'recyclerView'", RecyclerView.class);
        target.walletsTitleView = Utils.findRequiredViewAsType(source, R.id.wallets_title, "field 'walletsTitleView'", TextView.class);
    }

    @Override
    public void unbind() {
        WalletLandingFragment target = this.target;
        // A repeated unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call hits the guard above.
        this.target = null;

        target.headerBarLayout = null;
        target.nestedScrollView = null;
        target.recyclerView = null;
        target.walletsTitleView = null;
    }
}
