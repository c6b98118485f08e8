/*
 * The activity stays a thin view. User input goes to WithdrawalCalculatorPresenter, and the
 * presenter answers through the show and hide callbacks, which switch between the calculator
 * widget and the details panel. Choosing a correspondent and entering payout fields runs through
 * the CorrespondentFlow and DeliveryMethodFlow that the presenter hands over in
 * showCountryCorrespondents. Each dialog result is forwarded to those flows, so that handover must
 * happen before any correspondent, dismiss or fields callback. The changingDeliveryMethod flag is
 * the only state shared between callbacks. It records whether the open delivery method dialog
 * belongs to the presenter or to the flow.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.airtime.Correspondent;
import com.velleza.android.airtime.CurrencyDeliveryMethods;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.model.DeliveryMethod;
import com.velleza.android.kotlin.api.model.Wallet;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.confirmation.ConfirmationExtras;
import com.velleza.android.presenters.WithdrawalCalculatorPresenter;
import com.velleza.android.ui.customviews.MoneyTransferWidget;
import com.velleza.android.ui.fragments.CorrespondentDialogFragment;
import com.velleza.android.ui.fragments.CurrencyDialogFragment;
import com.velleza.android.ui.fragments.DeliveryMethodDialogFragment;
import com.velleza.android.ui.fragments.WithdrawalFieldsDialogFragment;
import com.velleza.android.usecases.CorrespondentFlow;
import com.velleza.android.usecases.DeliveryMethodFlow;

import java.util.List;
import java.util.Map;

/**
 * Withdraws a wallet's balance to the user's own account: the amount and delivery method, then the
 * payout details in the withdrawal fields modal, then the withdrawal paid from the wallet. The
 * intent carries the Wallet under the extra key, as built by createIntent.
 */
public class WalletWithdrawalCalculatorActivity extends MvpActivity implements
        WithdrawalCalculatorPresenter.WithdrawalCalculatorView, CorrespondentFlow.FlowView,
        DeliveryMethodFlow.DeliveryFlowView, DeliveryMethodDialogFragment.DeliveryMethodListener,
        CorrespondentDialogFragment.CorrespondentListener, CurrencyDialogFragment.CurrencyDialogListener,
        WithdrawalFieldsDialogFragment.WithdrawalFieldsListener {

    /**
     * Written by createIntent and read back in initViews with getSerializableExtra, so the Wallet
     * has to be Serializable for the cast there to work.
     */
    private static final String EXTRA_WALLET = "extra_wallet";

    /**
     * Must stay package-visible, because WalletWithdrawalCalculatorActivityInjector assigns it
     * directly.
     */
    WithdrawalCalculatorPresenter presenter;

    /**
     * WalletWithdrawalCalculatorActivity_ViewBinding fills these fields and nulls them again on
     * unbind, so after unbind they read null.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.wallet_balance) TextView balanceView;
    @BindView(R.id.money_transfer_view) MoneyTransferWidget moneyTransferView;
    @BindView(R.id.withdrawal_amount) TextView amountView;
    @BindView(R.id.withdrawal_details) View detailsView;
    @BindView(R.id.withdrawal_delivery_method) TextView deliveryMethodView;

    /**
     * Both fields stay null until showCountryCorrespondents runs. The dialog callbacks below call
     * them without checking, so a callback before the handover throws a NullPointerException.
     */
    private CorrespondentFlow correspondentFlow;
    private DeliveryMethodFlow deliveryMethodFlow;
    /**
     * Set while the delivery method list was opened by the delivery method flow, so the choice
     * goes to the flow instead of the calculator.
     */
    private boolean changingDeliveryMethod;

    public static Intent createIntent(Context context, Wallet wallet) {
        Intent intent = new Intent(context, WalletWithdrawalCalculatorActivity.class);
        intent.putExtra(EXTRA_WALLET, wallet);
        return intent;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wallet_withdrawal_calculator;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        moneyTransferView.setTitles(R.string.label_withdraw_amount, R.string.label_withdraw_receive_amount);
        // Every amount change only refreshes the preview, while the focus-aware variant is what
        // reports an entered amount. isSending is passed through unchanged in both.
        moneyTransferView.setAmountChangeListener(new MoneyTransferWidget.AmountChangeListener() {
            @Override
            public void onAmountChanged(double amount, boolean isSending) {
                presenter.updateSendAmountPreview(amount, isSending);
            }

            @Override
            public void onAmountChangedWithFocus(double amount, boolean isSending, boolean hasFocus) {
                presenter.onAmountEntered(amount, isSending);
            }
        });
        // A tap on either currency opens the delivery method choice; the isSending flag is
        // dropped.
        moneyTransferView.setOnCurrencyClickListener((v, isSending) -> presenter.showDeliveryMethods());
        // Must run before the presenter starts, which reads the wallet.
        presenter.selectWallet((Wallet) getIntent().getSerializableExtra(EXTRA_WALLET), moneyTransferView);
    }

    /**
     * The tap only reports to trackCalculatorEvent; no dialog is opened from here.
     */
    @OnClick(R.id.withdrawal_delivery_method)
    void onDeliveryMethodClicked() {
        presenter.trackCalculatorEvent();
    }

    @OnClick(R.id.withdraw_button)
    void onWithdrawClicked() {
        // The outcome comes back through the view callbacks, such as showReceipt on success.
        presenter.submitWithdrawal();
    }

    @Override
    public void showSendAmount(String formattedRemainingBalance, String currencyCode) {
        // Fills the wallet_available_balances string with the remaining balance and the currency
        // code, in that order.
        balanceView.setText(getString(R.string.wallet_available_balances, formattedRemainingBalance, currencyCode));
    }

    @Override
    public void showFormError() {
        // A form error is shown only by hiding the details panel, with no message.
        detailsView.setVisibility(View.GONE);
    }

    @Override
    public void showAmount(String amount, String currencyCode) {
        amountView.setText(getString(R.string.wallet_withdrawal_amount, amount, currencyCode));
    }

    /**
     * Restores the calculator: the widget is shown and the details hidden. showConfirmationScreen
     * reveals the details again but leaves the widget as it is.
     */
    @Override
    public void showCalculator() {
        moneyTransferView.setVisibility(View.VISIBLE);
        detailsView.setVisibility(View.GONE);
    }

    @Override
    public void showCountryCorrespondents(CorrespondentFlow rateUseCase, DeliveryMethodFlow correspondentsUseCase) {
        // rateUseCase becomes correspondentFlow and correspondentsUseCase becomes
        // deliveryMethodFlow. Registering this activity with both is what lets them call
        // showCorrespondentModal, showProductModal and showFields.
        correspondentFlow = rateUseCase;
        deliveryMethodFlow = correspondentsUseCase;
        correspondentFlow.setView(this);
        deliveryMethodFlow.setView(this);
    }

    @Override
    public void showReceipt(ConfirmationExtras extras) {
        // Finishing means back from the confirmation screen does not return to this calculator.
        startActivity(ConfirmationActivity.createIntent(this, extras));
        finish();
    }

    @Override
    public void showDeliveryMethods(List<DeliveryMethod> deliveryMethods, DeliveryMethod deliveryMethod,
                                    String countryCode, List<Correspondent> correspondents) {
        // Cleared so that the pick from this Done-labelled dialog goes to the presenter, not to
        // deliveryMethodFlow.
        changingDeliveryMethod = false;
        DeliveryMethodDialogFragment.newInstanceFromLists(
                R.string.prompt_delivery_method_chooser_long,
                R.string.action_done,
                deliveryMethods,
                deliveryMethod,
                countryCode,
                correspondents).show(getSupportFragmentManager(), DeliveryMethodDialogFragment.TAG);
    }

    @Override
    public void showDeliveryMethodsByCurrency(Map<String, CurrencyDeliveryMethods> deliveryMethodsByCurrency, String currency,
                                              DeliveryMethod selectedDeliveryMethod, String countryCode,
                                              List<Correspondent> correspondents) {
        // Uses the same fragment manager as the other choosers and leaves changingDeliveryMethod
        // as it is.
        CurrencyDialogFragment.newInstance(deliveryMethodsByCurrency, getString(R.string.prompt_available_currencies),
                currency, selectedDeliveryMethod, countryCode, correspondents)
                .show(getSupportFragmentManager(), CurrencyDialogFragment.TAG);
    }

    @Override
    public void showDeliveryMethod(DeliveryMethod deliveryMethod, String accountName) {
        // Reads deliveryMethod.getName(), so a null deliveryMethod throws here.
        deliveryMethodView.setText(getString(R.string.wallet_withdrawal_delivery_method, deliveryMethod.getName(), accountName));
    }

    @Override
    public void showConfirmationScreen() {
        detailsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE keeps the bar's space, so the layout does not shift each time loading toggles.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showCorrespondents(List<Correspondent> correspondents, String prompt, String welcomeTitle,
                                   Correspondent selected, boolean newScreenFromRightSide) {
        // Each call shows a new dialog, and the pick comes back through onCorrespondentSelected.
        CorrespondentDialogFragment.newInstance(correspondents, prompt, welcomeTitle, selected)
                .show(getSupportFragmentManager(), CorrespondentDialogFragment.TAG);
    }

    @Override
    public void showCorrespondentModal(List<Correspondent> correspondents, String prompt, String welcomeTitle,
                                       Correspondent selected, boolean fromRight) {
        // Reuses showCorrespondents, so the flow's modal and the calculator's list are the same
        // dialog.
        showCorrespondents(correspondents, prompt, welcomeTitle, selected, fromRight);
    }

    @Override
    public void showProductModal(List<DeliveryMethod> products, DeliveryMethod selected, String currency,
                                 List<Correspondent> countryCorrespondents, boolean fromRight) {
        // Set so that the pick goes to deliveryMethodFlow. Only a cancel, a fields confirmation or
        // the next showDeliveryMethods clears it; a successful pick leaves it set.
        changingDeliveryMethod = true;
        // The currency string fills the slot that showDeliveryMethods fills with a country code,
        // and the button reads Continue instead of Done.
        DeliveryMethodDialogFragment.newInstanceFromLists(
                R.string.prompt_delivery_method_chooser_long,
                R.string.action_continue,
                products,
                selected,
                currency,
                countryCorrespondents).show(getSupportFragmentManager(), DeliveryMethodDialogFragment.TAG);
    }

    @Override
    public void showFields(String deliveryMethodCode, String correspondentID) {
        // The dialog reports back through onWithdrawalFieldsConfirmed or
        // onWithdrawalFieldsCancelled.
        WithdrawalFieldsDialogFragment.newInstance(deliveryMethodCode, correspondentID)
                .show(getSupportFragmentManager(), WithdrawalFieldsDialogFragment.TAG);
    }

    @Override
    public void onDeliveryMethodSelected(DeliveryMethod method) {
        // For example, after showProductModal the flag is true and the method goes to
        // deliveryMethodFlow.selectProduct. After showDeliveryMethods it is false and the
        // presenter gets it.
        if (changingDeliveryMethod) {
            deliveryMethodFlow.selectProduct(method);
        } else {
            presenter.onDeliveryMethodSelected(method);
        }
    }

    @Override
    public void onDeliveryMethodCancelled() {
        // Cancelling the flow's chooser clears the flag and cancels the flow. Cancelling the
        // calculator's chooser tells the presenter that no method was chosen.
        if (changingDeliveryMethod) {
            changingDeliveryMethod = false;
            deliveryMethodFlow.cancel();
        } else {
            presenter.onNoDeliveryMethod();
        }
    }

    @Override
    public void onCorrespondentSelected(Correspondent correspondent) {
        // Both flows get the same correspondent, the correspondent flow first.
        correspondentFlow.selectCorrespondent(correspondent);
        deliveryMethodFlow.selectCorrespondent(correspondent);
    }

    @Override
    public void onDismissed() {
        // A dismissal cancels the correspondent flow but only steps the delivery method flow back.
        correspondentFlow.cancel();
        deliveryMethodFlow.onBack();
    }

    @Override
    public void onDeliveryMethodChosen(String currency, DeliveryMethod method) {
        presenter.onCurrencyAndMethodSelected(currency, method);
    }

    @Override
    public void onCurrencyUnavailable(String currency) {
        presenter.onSendCurrencySelected(currency);
    }

    @Override
    public void onWithdrawalFieldsConfirmed(String paymentReference, String accountName, String mobileAccount) {
        // Cleared first, so the next chooser belongs to the calculator unless showProductModal
        // sets the flag again.
        changingDeliveryMethod = false;
        correspondentFlow.confirm(paymentReference, accountName, mobileAccount);
        deliveryMethodFlow.confirm(paymentReference, accountName, mobileAccount);
    }

    @Override
    public void onWithdrawalFieldsCancelled() {
        // Cancelling the fields steps the correspondent flow back, while the delivery method flow
        // gets onContinue, not a back or a cancel.
        correspondentFlow.onBack();
        deliveryMethodFlow.onContinue();
    }
}
