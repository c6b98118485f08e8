/*
 * Shows one wallet on a screen that is entered through a shared-element transition, and keeps that
 * transition working on the way back. The launching screen passes a WalletTransition extra, and
 * initViews reads it to set up each header view's transition name and text. It then sets up the
 * toolbar and the transfer-history list and hands the wallet to the presenter, which answers
 * through showTransferHistory, openWalletRecipients and showTransfer. An app-bar offset listener
 * records whether the header is collapsed, and onBackPressed uses that flag to move the header
 * views before the return transition runs.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.model.Wallet;
import com.velleza.android.kotlin.common.list.ItemAdapter;
import com.velleza.android.kotlin.common.list.RecyclerViewItem;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.wallet.detail.WalletDetailPresenter;
import com.velleza.android.kotlin.wallet.detail.transferhistory.TransferHistoryDividerDecoration;
import com.velleza.android.kotlin.wallet.detail.transferhistory.WalletTransferHistoryViewHolderFactory;
import com.velleza.android.kotlin.wallet.detail.transition.WalletTransitionCallback;
import com.velleza.android.kotlin.wallet.detail.ui.ScrollingCollapsingHeaderToolbar;
import com.velleza.android.kotlin.wallet.landing.transition.WalletTransition;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class WalletDetailActivity extends MvpActivity implements WalletDetailPresenter.WalletDetailView {
  private static final String EXTRA_TRANSITION_INFO = "com.velleza.android.ui.activities.WalletDetailActivity;EXTRA_TRANSITION_INFO";

  @Inject WalletDetailPresenter presenter;

  @BindView(R.id.wallet_detail_image) ImageView imageView;
  @BindView(R.id.wallet_detail_title) TextView titleView;
  @BindView(R.id.wallet_detail_subtitle) View subtitleView;
  @BindView(R.id.wallet_detail_transfer_button) View transferButtonView;
  @BindView(R.id.wallet_detail_history) RecyclerView walletHistoryRecyclerView;
  @BindView(R.id.appbar) AppBarLayout appBarLayout;
  @BindView(R.id.toolbar) ScrollingCollapsingHeaderToolbar toolbar;

  /**
   * These header views carry transition names shared with the launching screen, and shiftViewsUp
   * moves all of them by the same amount.
   */
  private List<View> transitionViews;
  private WalletTransition transitionInfo;
  private ItemAdapter adapter;

  /**
   * Written by the app-bar offset listener and read only in shiftViewsUp.
   */
  private boolean headerCollapsed;
  /**
   * Zero means the collapse threshold has not been measured yet, and the first offset callback
   * fills it in.
   */
  private int collapsedScrollRange = 0;

  /**
   * A buffer reused for getLocationOnScreen, where index 0 holds x and index 1 holds y.
   */
  int[] locationOnScreen = new int[2];
  private int scrimOffset = 0;

  public static Intent createIntent(Context context, WalletTransition transitionInfo) {
    Intent intent = new Intent(context, WalletDetailActivity.class);
    intent.putExtra(EXTRA_TRANSITION_INFO, transitionInfo);
    return intent;
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    super.initViews(savedInstanceState);
    // Arrays.asList captures the field values as they are now, so this must run after binding has
    // filled them.
    transitionViews = Arrays.asList(titleView, imageView, subtitleView, transferButtonView);

    // The order matters: showAcceptedTerms sets transitionInfo, and both setupToolbar and the
    // wallet lookup below read it.
    showAcceptedTerms();
    setupToolbar();
    setupHistoryList();

    Wallet wallet = transitionInfo.getWallet();
    presenter.updateWallet(wallet);
  }

  private void showAcceptedTerms() {
    // Read back under the same key that createIntent wrote, and every line below depends on it.
    transitionInfo = (WalletTransition) getIntent().getSerializableExtra(EXTRA_TRANSITION_INFO);

    ViewCompat.setTransitionName(imageView, transitionInfo.getImageData().getTransitionName());
    imageView.setBackgroundResource(R.drawable.testcardremovethis);

    ViewCompat.setTransitionName(titleView, transitionInfo.getTitleData().getTransitionName());
    titleView.setText(transitionInfo.getTitleData().getTitle());

    ViewCompat.setTransitionName(subtitleView, transitionInfo.getSubtitleData().getTransitionName());
    ViewCompat.setTransitionName(transferButtonView, transitionInfo.getButtonData().getTransitionName());

    // The callback receives the transition info and the title's current text size in pixels.
    setEnterSharedElementCallback(new WalletTransitionCallback(transitionInfo, titleView.getTextSize()));

    // Tracks whether the header is collapsed, measured once against the scrim trigger height
    appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
      // For example, a total scroll range of 600, a scrim trigger of 300 and a toolbar height of
      // 112 give a scrimOffset of 188 and a collapsedScrollRange of 412. If the result comes out
      // as 0, it is measured again on the next callback.
      if (collapsedScrollRange == 0) {
        // This expects the app bar's first child to be a CollapsingToolbarLayout, and any other
        // view there throws ClassCastException.
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) appBarLayout.getChildAt(0);
        scrimOffset = collapsingToolbarLayout.getScrimVisibleHeightTrigger() - toolbar.getHeight();
        collapsedScrollRange = appBarLayout.getTotalScrollRange() - scrimOffset;
      }
      // verticalOffset is 0 when the header is fully expanded and grows more negative as it
      // collapses, so with a threshold of 412 an offset of -412 or lower counts as collapsed.
      headerCollapsed = ((-verticalOffset) >= collapsedScrollRange);
    });
  }

  private void setupToolbar() {
    toolbar.setText(transitionInfo.getTitleData().getTitle());
    toolbar.setAppBarLayout(appBarLayout);
    setSupportActionBar(toolbar);
    // getSupportActionBar is set here only because setSupportActionBar ran on the line before.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
  }

  private void setupHistoryList() {
    // With nested scrolling turned off, the list's scrolls are not passed on to its parents as
    // nested scroll events.
    ViewCompat.setNestedScrollingEnabled(walletHistoryRecyclerView, false);
    adapter = new ItemAdapter(new WalletTransferHistoryViewHolderFactory());
    walletHistoryRecyclerView.addItemDecoration(new TransferHistoryDividerDecoration(this));
    walletHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    walletHistoryRecyclerView.setAdapter(adapter);
  }

  @Override
  public void showTransferHistory(List<? extends RecyclerViewItem<?>> newItems) {
    adapter.submitItems(newItems);
    // The list is made visible once items have been handed to the adapter.
    walletHistoryRecyclerView.setVisibility(View.VISIBLE);
  }

  @Override
  public void openWalletRecipients(Wallet walletDetail) {
    startActivity(WalletRecipientsActivity.createIntent(this, walletDetail));
  }

  @Override
  public void showTransfer(int transferId) {
    // The transfer id is passed on as a decimal string, so 42 becomes "42".
    startActivity(TransactionDetailsActivity.createIntent(this, Integer.toString(transferId)));
  }

  @OnClick(R.id.wallet_detail_transfer_button)
  public void onTransferButtonClicked() {
    presenter.openWallet();
  }

  @Override protected BasePresenter getPresenter() { return presenter; }
  @Override protected int getLayoutResId() { return R.layout.activity_wallet_details; }
  @Override protected void inject(AppComponent applicationComponent) { applicationComponent.inject(this); }

  //region custom transitions
  @Override
  public void onBackPressed() {
    // The views move before super.onBackPressed starts the return transition, so the transition
    // begins from their shifted positions.
    shiftViewsUp();
    super.onBackPressed();
  }

  private void shiftViewsUp() {
    // Only a collapsed header is shifted, and when it is expanded the views keep their current
    // layout.
    if (headerCollapsed) {
      imageView.getLocationOnScreen(locationOnScreen);
      int offsetDp = 50;
      // For example, if the image's top sits at y = -120 on screen, the offset is 120 + 50 = 170,
      // and every transition view moves up by 170.
      int imagePixelOffset = Math.abs(locationOnScreen[1]) + offsetDp;
      for (View view: transitionViews) {
        // layout() sets the bounds directly without asking for a new layout pass, so the shift
        // lasts only until the next layout.
        view.layout(
          view.getLeft(),
          view.getTop() - imagePixelOffset,
          view.getRight(),
          view.getBottom() - imagePixelOffset
        );
      }
    }
  }
  //endregion
}
