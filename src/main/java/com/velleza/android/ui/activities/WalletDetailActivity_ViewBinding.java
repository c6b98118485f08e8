/*
 * Connects the wallet detail screen's views to the activity's fields and sends transfer-button
 * clicks to onTransferButtonClicked, and unbind reverses both. Every lookup is required, so a
 * layout that lacks any of these ids throws while the constructor runs.
 */
package com.velleza.android.ui.activities;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.kotlin.wallet.detail.ui.ScrollingCollapsingHeaderToolbar;

public class WalletDetailActivity_ViewBinding extends MvpActivity_ViewBinding {
    private WalletDetailActivity target;

    /**
     * Keeps its own reference to the transfer button, which unbind uses after
     * target.transferButtonView has been cleared.
     */
    private View viewTransferButton;

    public WalletDetailActivity_ViewBinding(final WalletDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.wallet_detail_title, "field 'titleView'", TextView.class);
        target.walletHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.wallet_detail_history, "field 'walletHistoryRecyclerView'", RecyclerView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.wallet_detail_image, "field 'imageView'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ScrollingCollapsingHeaderToolbar.class);
        // Bound as a plain View to match the declared type of subtitleView, so no cast is needed.
        target.subtitleView = Utils.findRequiredView(source, R.id.wallet_detail_subtitle, "field 'subtitleView'");
        View view;
        // A single lookup feeds both the field and the listener, and the description names both
        // for the failure message.
        view = Utils.findRequiredView(source, R.id.wallet_detail_transfer_button, "field 'transferButtonView' and method 'onTransferButtonClicked'");
        target.transferButtonView = view;
        viewTransferButton = view;
        // The debouncing listener ignores clicks until the main thread has handled the previous
        // one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
        target.onTransferButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WalletDetailActivity target = this.target;
        // A second call to unbind throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appBarLayout = null;
        target.titleView = null;
        target.walletHistoryRecyclerView = null;
        target.imageView = null;
        target.toolbar = null;
        target.subtitleView = null;
        target.transferButtonView = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        viewTransferButton.setOnClickListener(null);
        viewTransferButton = null;

        super.unbind();
    }
}
