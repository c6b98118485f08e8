/*
 * Shows bank transfer instructions for the payment method in the launch intent and lets the user
 * confirm them. initViews starts the TransferProcessPresenter, which answers through showPrice
 * with the amount and transaction details. Tapping continue submits through the presenter. The
 * presenter's callbacks then open the confirmation screen through showConfirmation or close this
 * screen through onPriceError.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.airtime.PaymentMethod;
import com.velleza.android.airtime.TransactionDetails;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.confirmation.ConfirmationExtras;
import com.velleza.android.presenters.TransferProcessPresenter;
import com.velleza.android.ui.customviews.TwoColumnLayout;

import java.util.List;

import javax.inject.Inject;

public class BankTransferActivity extends MvpActivity implements TransferProcessPresenter.TransferProcessView {

    @Inject
    TransferProcessPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.payment_amount)
    TextView paymentAmount;

    @BindView(R.id.bank_details_container)
    TwoColumnLayout bankDetailsContainer;

    @BindView(R.id.message_container)
    ViewGroup messageContainer;

    @Override
    protected BasePresenter getPresenter() {
        // Goes through getTransferProcessPresenter, so a subclass that overrides that protected
        // method also changes the presenter returned here.
        return getTransferProcessPresenter();
    }

    static final String EXTRA_TRANSACTION_PROCESS = "transaction_process";

    public static Intent createIntent(Context context, PaymentMethod paymentMethod) {
        Intent intent = new Intent(context, BankTransferActivity.class);
        intent.putExtra(EXTRA_TRANSACTION_PROCESS, paymentMethod);
        return intent;
    }

    protected TransferProcessPresenter getTransferProcessPresenter() {
        return presenter;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // A missing extra passes null to the presenter.
        PaymentMethod API_TRANSACTION_PROCESS = (PaymentMethod) getIntent().getSerializableExtra(EXTRA_TRANSACTION_PROCESS);
        presenter.start(API_TRANSACTION_PROCESS);
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void showPrice(TransactionDetails transactionDetails, String price) {
        paymentAmount.setText(price);

        // Each pair tagged "message" is inflated as its own paragraph view showing only the value,
        // and the label is ignored. Views are appended, not replaced, so each call to showPrice
        // adds more.
        for (Pair<String, String> pair : transactionDetails.getLabelValuePairsByTag("message")) {
            TextView tv = (TextView) View.inflate(this, R.layout.item_message_paragraph, null);
            tv.setText(pair.second);
            messageContainer.addView(tv);
        }

        // Pairs tagged "bank_details" are handed to the two-column layout as label and value rows.
        List<Pair<String, String>> bankDetails = transactionDetails.getLabelValuePairsByTag("bank_details");
        bankDetailsContainer.addRows(bankDetails);
    }

    @OnClick(R.id.button_continue)
    void continueClicked() {
        // Reached through the continue button's click binding. The presenter's response arrives
        // through showConfirmation or onPriceError.
        presenter.submit();
    }

    @Override
    public void showConfirmation(ConfirmationExtras extras) {
        startActivity(ConfirmationActivity.createIntent(this, extras));
    }

    @Override
    public void onPriceError() {
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bank_transfer;
    }

}
