/*
 * Wallet landing screen that shows wallets as a horizontal card carousel under a collapsing
 * header. initViews, called by BaseMvpFragment after binding, sets up the header, a
 * ViewPagerLayoutManager whose scroll callback rescales the cards around the current position, and
 * an ItemAdapter with a card view holder factory. The WalletLandingPresenter supplies items
 * through showWallets and calls showTransition to open a wallet's details with a shared-element
 * animation of four views.
 */
package com.velleza.android.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velleza.android.R;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.model.Wallet;
import com.velleza.android.kotlin.common.list.ItemAdapter;
import com.velleza.android.kotlin.common.list.RecyclerViewItem;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;
import com.velleza.android.kotlin.wallet.landing.WalletLandingPresenter;
import com.velleza.android.kotlin.wallet.landing.card.WalletCardsViewHolderFactory;
import com.velleza.android.kotlin.wallet.landing.carousel.item.CarouselItem;
import com.velleza.android.kotlin.wallet.landing.carousel.scaling.CarouselScaleTransformer;
import com.velleza.android.kotlin.wallet.landing.carousel.layoutmanager.ViewPagerLayoutManager;
import com.velleza.android.kotlin.wallet.landing.transition.WalletTransition;
import com.velleza.android.ui.activities.WalletDetailActivity;

import java.util.List;

public class WalletLandingFragment extends BaseMvpFragment implements WalletLandingPresenter.LandingView {

    @BindView(R.id.header_bar) CollapsingHeaderBarLayout headerBarLayout;

    @BindView(R.id.nested_scrollview) NestedScrollView nestedScrollView;

    @BindView(R.id.wallets_landing_rv) RecyclerView recyclerView;

    @BindView(R.id.wallets_title) TextView walletsTitleView;

    private ItemAdapter adapter;

    /**
     * Kept so updateCardScale can find card views by adapter position.
     */
    private ViewPagerLayoutManager layoutManager;

    /**
     * Filled by component.inject in injectComponent and handed to the base class through
     * getPresenter.
     */
    WalletLandingPresenter presenter;

    public static WalletLandingFragment newInstance() {
        return new WalletLandingFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_wallet_landing;
    }

    @Override
    protected void injectComponent(AppComponent component) {
        component.inject(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    void initViews() {
        // The header collapses in step with the nested scroll view.
        headerBarLayout.setScrollView(nestedScrollView);
        headerBarLayout.setText(getString(R.string.title_wallet));
        walletsTitleView.setText(R.string.wallet_wallets_title);
        // The current card gets 1 - |offset|; a negative offset counts as sliding toward the next
        // card, which gets |offset|, and otherwise the previous card gets it. Example: position 2
        // with offset -0.3 sets card 2 to 0.7 and card 3 to 0.3, while offset 0.3 sets card 2 to
        // 0.7 and card 1 to 0.3.
        layoutManager = new ViewPagerLayoutManager(requireActivity(), (position, offset) -> {
            boolean sliding = offset < 0;
            updateCardScale(position, 1 - Math.abs(offset));
            if (sliding) {
                updateCardScale(position + 1, Math.abs(offset)); // Next item only
                return;
            }
            // Position 0 has no previous card, so only the current one changes.
            if (position > 0) {
                updateCardScale(position - 1, Math.abs(offset)); // Previous item only
            }
        }, new CarouselScaleTransformer(0.85F));
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ItemAdapter(new WalletCardsViewHolderFactory());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showWallets(List<? extends RecyclerViewItem<Wallet>> wallets) {
        // The presenter's list goes straight to the adapter; how changes are applied is up to
        // ItemAdapter.
        adapter.submitItems(wallets);
    }

    @Override
    public void showTransition(WalletTransition walletTransition) {
        // Without a context or activity the transition cannot be built, so the call is ignored.
        if (getContext() == null || getActivity() == null) {
            return;
        }

        Intent intent = WalletDetailActivity.createIntent(requireContext(), walletTransition);
        // Pairs the image, title, subtitle and button views each with its transition name, so they
        // animate as shared elements into the detail activity.
        Bundle animation = android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(),
                new android.support.v4.util.Pair<>(walletTransition.getImageData().getView(), walletTransition.getImageData().getTransitionName()),
                new android.support.v4.util.Pair<>(walletTransition.getTitleData().getView(), walletTransition.getTitleData().getTransitionName()),
                new android.support.v4.util.Pair<>(walletTransition.getSubtitleData().getView(), walletTransition.getSubtitleData().getTransitionName()),
                new android.support.v4.util.Pair<>(walletTransition.getButtonData().getView(), walletTransition.getButtonData().getTransitionName())).toBundle();
        // getContext is non-null here because of the check at the top.
        android.support.v4.app.ActivityCompat.startActivity(getContext(), intent, animation);
    }

    private void updateCardScale(int carouselItemIndex, float scale) {
        // A position with no laid-out view, such as position + 1 past the last card, is skipped.
        View view = layoutManager.findViewByPosition(carouselItemIndex);
        if (view == null) {
            return;
        }

        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
        // Only carousel view holders take a progress value; other items are left alone.
        if (!(viewHolder instanceof CarouselItem)) {
            return;
        }

        ((CarouselItem) viewHolder).setProgress(scale);
    }
}
