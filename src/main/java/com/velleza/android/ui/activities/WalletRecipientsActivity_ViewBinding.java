/*
 * Connects the recipients screen's header, scroll view, subtitle and list to the activity and
 * clears them on unbind. No click listeners are set here, so unbind only sets fields to null, and
 * the activity itself connects the header's back click.
 */
package com.velleza.android.ui.activities;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;

public class WalletRecipientsActivity_ViewBinding extends MvpActivity_ViewBinding {
    private WalletRecipientsActivity target;

    /**
     * Each lookup throws if the layout lacks the id or if the view found has a different type.
     */
    public WalletRecipientsActivity_ViewBinding(WalletRecipientsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.headerBarLayout = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'headerBarLayout'", CollapsingHeaderBarLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.wallet_recipients_subtitle, "field 'subtitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.wallet_recipients_recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WalletRecipientsActivity target = this.target;
        // A second call to unbind throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerBarLayout = null;
        target.nestedScrollView = null;
        target.subtitle = null;
        target.recyclerView = null;

        super.unbind();
    }
}
