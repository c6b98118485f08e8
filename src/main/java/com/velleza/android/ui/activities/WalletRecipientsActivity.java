/*
 * Lists the recipients of one wallet and opens the next screen for a transfer, a withdrawal or a
 * country choice. createIntent carries the wallet as an extra. initViews sets up the collapsing
 * header and the list, then passes the wallet to the presenter, which answers through the show,
 * open and close methods here.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.velleza.android.R;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.model.Wallet;
import com.velleza.android.kotlin.calculator.airtime.CalculatorConfiguration;
import com.velleza.android.kotlin.calculator.airtime.LockedCalculatorOptions;
import com.velleza.android.kotlin.common.list.ItemAdapter;
import com.velleza.android.kotlin.common.list.RecyclerViewItem;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;
import com.velleza.android.kotlin.wallet.recipients.WalletRecipientsPresenter;
import com.velleza.android.kotlin.wallet.recipients2.RecipientsViewHolderFactory;

import java.util.List;

import javax.inject.Inject;

public class WalletRecipientsActivity extends MvpActivity implements WalletRecipientsPresenter.WalletRecipientsView {
  /**
   * This key is shared by createIntent and initViews, and both must use it for the wallet to
   * arrive.
   */
  private static String walletExtraKey = "extra_wallet";

  @Inject WalletRecipientsPresenter presenter;
  @BindView(R.id.header_bar) CollapsingHeaderBarLayout headerBarLayout;
  @BindView(R.id.nested_scrollview) NestedScrollView nestedScrollView;
  @BindView(R.id.wallet_recipients_subtitle) TextView subtitle;
  @BindView(R.id.wallet_recipients_recycler) RecyclerView recyclerView;

  private ItemAdapter adapter;

  public static Intent createIntent(Context context, Wallet wallet) {
    Intent intent = new Intent(context, WalletRecipientsActivity.class);
    intent.putExtra(walletExtraKey, wallet);
    return intent;
  }

  @Override protected void inject(AppComponent applicationComponent) { applicationComponent.inject(this); }
  @Override protected BasePresenter getPresenter() { return presenter; }
  @Override protected int getLayoutResId() { return R.layout.activity_wallet_recipients; }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    headerBarLayout.setScrollView(nestedScrollView);
    headerBarLayout.setText(getString(R.string.wallet_recipients_title));
    // The header's back button takes the same path as the system back button.
    headerBarLayout.setBackClickListener(v -> this.onBackPressed());

    // The adapter is attached before the wallet reaches the presenter, so showRecipients always
    // has a list to fill.
    adapter = new ItemAdapter(new RecipientsViewHolderFactory());
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);

    // Read with getSerializableExtra under the same key that createIntent wrote.
    Wallet wallet = (Wallet) getIntent().getSerializableExtra(walletExtraKey);
    presenter.loadWallet(wallet);
  }

  @Override
  public void showWalletBalance(String amount, String currency) {
    // The string resource is formatted with the amount as its first argument and the currency as
    // its second.
    subtitle.setText(getString(R.string.wallet_available_balances, amount, currency));
  }

  @Override
  public void showRecipients(List<? extends RecyclerViewItem<?>> items) {
    adapter.submitItems(items);
  }

  @Override
  public void showTransfer(CalculatorConfiguration calculatorConfiguration) {
    startActivity(CalculatorActivity.createIntent(this, calculatorConfiguration));
  }

  @Override
  public void openWithdrawalCalculator(Wallet wallet) {
    startActivity(WalletWithdrawalCalculatorActivity.createIntent(this, wallet));
  }

  @Override
  public void openCountrySelector(Wallet wallet) {
    // The calculator starts from the default configuration, with LockedCalculatorOptions built
    // from this wallet.
    Intent destinationIntent = NewTransactionCountrySelectorActivity.createCalculatorIntent(this,
        CalculatorConfiguration.CalculatorDefaults.createDefault(),
        new LockedCalculatorOptions(wallet)
    );
    // The built intent goes through withDomesticCorridor before it is started.
    startActivity(NewTransactionCountrySelectorActivity.withDomesticCorridor(destinationIntent));
  }

  @Override
  public void closeScreen() {
    // Closing goes through onBackPressed, so it behaves the same as pressing the back button.
    onBackPressed();
  }
}
