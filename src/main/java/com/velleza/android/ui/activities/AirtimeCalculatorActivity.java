/*
 * Runs an airtime top-up form: a phone number, a top-up amount, recipient and delivery method
 * selections, a totals table and a submit button. Clicks and field changes go to
 * AirtimeCalculatorPresenter. The presenter's AirtimeCalculatorView calls come back to toggle
 * views, fill the selections, open dialog fragments or start other screens. Dialog fragments
 * answer through the listener interfaces implemented here, which forward to the presenter or hide
 * the keyboard, while a few do nothing. initViews hands both configurations to the presenter
 * before wiring listeners. Back navigation is left entirely to the presenter.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.airtime.Correspondent;
import com.velleza.android.airtime.PaymentMethod;
import com.velleza.android.airtime.TopUpAmount;
import com.velleza.android.app.KeyboardUtils;
import com.velleza.android.calculator.AirtimeCalculatorView;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.activation.ActivationFlow;
import com.velleza.android.kotlin.api.model.Country;
import com.velleza.android.kotlin.api.model.DeliveryMethod;
import com.velleza.android.kotlin.api.model.DetailsSchema;
import com.velleza.android.kotlin.api.model.Recipient;
import com.velleza.android.kotlin.calculator.airtime.AirtimeCalculatorConfiguration;
import com.velleza.android.kotlin.calculator.airtime.CalculatorConfiguration;
import com.velleza.android.kotlin.common.error.ErrorCode;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.kotlin.confirmation.ConfirmationExtras;
import com.velleza.android.presenters.AirtimeCalculatorPresenter;
import com.velleza.android.ui.viewmodel.TotalsTablesViewModel;
import com.velleza.android.ui.customviews.LargePhoneNumberView;
import com.velleza.android.ui.customviews.TickSelectionView;
import com.velleza.android.ui.customviews.TotalsTableWidget;
import com.velleza.android.ui.fragments.AddPromoCodeDialogFragment;
import com.velleza.android.ui.fragments.DeliveryMethodDialogFragment;
import com.velleza.android.ui.fragments.NotificationDialog;
import com.velleza.android.ui.fragments.RecipientDetailsDialogFragment;
import com.velleza.android.ui.fragments.TopUpAmountDialogFragment;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.List;

import javax.inject.Inject;

/**
 * Airtime top-up calculator. The activity forwards view events to AirtimeCalculatorPresenter and
 * shows the dialogs and screens the presenter asks for, through the AirtimeCalculatorView callbacks.
 */
public class AirtimeCalculatorActivity
        extends MvpActivity
        implements AirtimeCalculatorView,
        AddPromoCodeDialogFragment.PromoCodeListener,
        DeliveryMethodDialogFragment.DeliveryMethodListener,
        NotificationDialog.Listener,
        RecipientDetailsDialogFragment.OnRecipientSelectedListener,
        TopUpAmountDialogFragment.TopUpAmountListener {

    /**
     * Extra keys for the two configurations. newIntent sets the airtime one, and
     * putCalculatorConfig may add the calculator one to the same intent.
     */
    private static final String AIRTIME_KEY = "airtime_configuration";
    private static final String CALCULATOR_KEY = "calculator_config";
    /**
     * Tags passed to NotificationDialog.onPositiveClick, so onPositiveClick and onNegativeClick
     * below can tell which dialog answered.
     */
    private static final String CHANGES_LOST_DIALOG_TAG = "changes_lost_dialog_tag";
    private static final String AIRTIME_NOT_AVAILABLE_DIALOG_TAG = "airtime_not_available_dialog_tag";
    /**
     * Request code for ActivationActivity. Only a RESULT_OK for it reaches
     * presenter.onWalletActivated.
     */
    private static final int REQUEST_MOBILE_ACTIVATION = 102;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.progress_bar) SmoothProgressBar smoothProgressBar;
    @BindView(R.id.totals_table) TotalsTableWidget totalsTablesView;
    @BindView(R.id.overlay) View overlay;
    @BindView(R.id.mobile_number) LargePhoneNumberView phoneNumberView;
    @BindView(R.id.top_up_amount) TickSelectionView topUpAmountSelection;
    @BindView(R.id.button_complete) Button completeButton;
    @BindView(R.id.recipient_selection) TickSelectionView recipientSelection;
    @BindView(R.id.delivery_method_selection) TickSelectionView deliveryMethodSelection;
    @Inject AirtimeCalculatorPresenter presenter;

    public static Intent newIntent(Context context, AirtimeCalculatorConfiguration airtimeConfig) {
        Intent intent = new Intent(context, AirtimeCalculatorActivity.class);
        intent.putExtra(AIRTIME_KEY, airtimeConfig);
        return intent;
    }

    /**
     * Optional. If it is never added, getSerializable returns null and initViews passes null to
     * the presenter as the calculator configuration.
     */
    public static void putCalculatorConfig(Intent intent, CalculatorConfiguration calculatorConfig) {
        intent.putExtra(CALCULATOR_KEY, calculatorConfig);
    }

    @Override protected int getLayoutResId() {
        return R.layout.activity_airtime_calculator;
    }

    @Override protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initViews(Bundle savedState) {
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Precondition: the intent comes from newIntent. airtimeConfig is dereferenced below, so
        // AIRTIME_KEY must be present.
        Bundle extras = getIntent().getExtras();
        AirtimeCalculatorConfiguration airtimeConfig = (AirtimeCalculatorConfiguration) extras.getSerializable(AIRTIME_KEY);
        CalculatorConfiguration calculatorConfig = (CalculatorConfiguration) extras.getSerializable(CALCULATOR_KEY);

        // Both configurations reach the presenter before any listener below is set.
        presenter.onQuoteLoaded(airtimeConfig, calculatorConfig);

        // With preselected values, the soft keyboard is kept hidden on entry.
        if (airtimeConfig.getHasPreselectedValues()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        // The add and remove links in the totals table map directly to
        // presenter.showPromoCodeModal and presenter.removePromoCode.
        totalsTablesView.setPromoCodeTextClickListener(new TotalsTableWidget.PromoCodeTextClickListener() {
            @Override
            public void onAddPromoCode(View widget) {
                presenter.showPromoCodeModal();
            }

            @Override
            public void onRemovePromoCode(View widget) {
                presenter.removePromoCode();
            }
        });
        // The overlay alpha follows the totals animation. An expand progress of 0.3 gives alpha
        // 0.3, and a collapse progress of 0.3 gives 0.7. The overlay becomes visible at any expand
        // progress above 0 and is gone once the collapse reaches alpha 0, at progress 1.
        totalsTablesView.setAnimationProgressListener(new TotalsTableWidget.AnimationProgressListener() {
            @Override
            public void onExpandProgress(float progress) {
                overlay.setAlpha(progress);
                if (progress > 0) {
                    overlay.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCollapseProgress(float progress) {
                float alpha = 1 - progress;
                overlay.setAlpha(alpha);
                if (alpha <= 0) {
                    overlay.setVisibility(View.GONE);
                }
            }
        });

        // Every change to the number is sent to the presenter, which answers through
        // setMobileNumberValid.
        phoneNumberView.setListener(mobileNumber -> presenter.onMobileChanged(mobileNumber));
    }

    @Override
    public void showReceiveCountry(String countryName) {
        toolbar.setTitle(countryName);
    }

    @Override
    public void showWalletBalance(String balance, String currencyCode) {
        toolbar.setTitle(getString(R.string.wallet_available_balances, balance, currencyCode));
    }

    @Override
    public void showDeliveryMethod(DeliveryMethod deliveryMethod) {
        deliveryMethodSelection.setContent(deliveryMethod.getName());
    }

    @Override public void showDialCode(String dialCode, String countryCode) {
        phoneNumberView.setCountry(dialCode, countryCode);
    }

    @Override public void showProgress() {
        smoothProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE keeps the bar's layout space, unlike the GONE used for the other views here.
     */
    @Override public void hideProgress() {
        smoothProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setMobileNumberValid(boolean valid) {
        phoneNumberView.setValid(valid);
    }

    @Override public void setTopUpAmountVisible(boolean visible) {
        topUpAmountSelection.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showOptions(String countryCode, List<TopUpAmount> topUpAmounts, TopUpAmount selectedAmount) {
        // The chosen amount comes back through onAmountSelected.
        TopUpAmountDialogFragment.newInstance(countryCode, topUpAmounts, selectedAmount).show(getSupportFragmentManager(), TopUpAmountDialogFragment.TAG);
    }

    @Override public void showProducts(List<DeliveryMethod> methods,
                                     DeliveryMethod method,
                                     String currencyCode,
                                     List<Correspondent> correspondents) {
        // The dialog answers through onDeliveryMethodSelected or onDeliveryMethodCancelled.
        DeliveryMethodDialogFragment.newInstanceFromLists(
                R.string.prompt_delivery_method_chooser_long,
                R.string.action_done,
                methods,
                method,
                currencyCode,
                correspondents).show(getSupportFragmentManager(), DeliveryMethodDialogFragment.TAG);

    }

    /**
     * Tapping the dimmed overlay collapses the totals. onCollapseProgress then fades the overlay
     * out.
     */
    @OnClick(R.id.overlay)
    public void onOverlayClicked() {
        totalsTablesView.collapse();
    }

    @OnClick(R.id.delivery_method_selection)
    public void onDeliveryMethodSelectionClicked() {
        presenter.showProductOptions();
    }

    @OnClick(R.id.top_up_amount)
    public void onTopUpAmountSelectionClicked() {
        presenter.showTopUpAmountModal();
    }

    @Override
    public void setRecipientSelectionVisible(boolean visible) {
        recipientSelection.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.recipient_selection)
    public void onRecipientSelectionClicked() {
        presenter.showRecipientDetails();
    }

    @Override
    public void showRecipientForm(DetailsSchema detailsSchema, Recipient recipient, Country receiveCountry, String category, String productCode) {
        // The dialog answers through onRecipientSaved or onRecipientDetailsClosed, and both hide
        // the keyboard.
        RecipientDetailsDialogFragment.newInstance(detailsSchema, recipient, receiveCountry, category, productCode, 2)
                .show(getSupportFragmentManager(), RecipientDetailsDialogFragment.TAG);
    }

    @Override
    public void onRecipientSaved(Recipient recipient) {
        presenter.onRecipientSelected(recipient);
        hideKeyboard();
    }

    @Override
    public void onRecipientDetailsClosed() {
        hideKeyboard();
    }

    @Override public void showRecipient(Recipient recipient) {
        String displayName = MoneyFormatter.join(" ", new CharSequence[]{recipient.getFirstName(), recipient.getLastName()});
        recipientSelection.setLabelAndContent(displayName, getString(R.string.label_recipient));
    }

    /**
     * Showing a summary always makes the totals visible, while setTotalsVisible can hide them
     * again.
     */
    @Override public void showSummary(TotalsTablesViewModel viewModel) {
        totalsTablesView.bindTotals(viewModel);
        totalsTablesView.setVisibility(View.VISIBLE);
    }

    @Override public void setTotalsVisible(boolean visible) {
        totalsTablesView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Submit is shown or hidden rather than disabled, so while it is not allowed there is no
     * button at all.
     */
    @Override public void setSubmitEnabled(boolean enabled) {
        completeButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.button_complete)
    public void onCompleteClicked() {
        // The number is read from the view at submit time instead of reusing the last value sent
        // through the change listener.
        String mobileNumber = phoneNumberView.getPhoneNumber();
        presenter.onMobileSubmitted(mobileNumber);
    }

    @Override
    public void collapseTotals() {
        totalsTablesView.collapse();
    }

    @Override
    public void showEmptyState() {
        topUpAmountSelection.setPrompt(getString(R.string.prompt_select_top_up_amount));
    }

    @Override
    public void onAmountSelected(TopUpAmount topUpAmount) {
        presenter.onTopUpSelected(topUpAmount);
    }

    /**
     * The tooltip is hidden once an amount is shown. showRetry brings it back together with the
     * prompt.
     */
    @Override
    public void showTopUpAmount(String currencyCode, TopUpAmount topUpAmount) {
        topUpAmountSelection.hideTooltip();
        topUpAmountSelection.setLabelAndContent(
                MoneyFormatter.formatParsedAmount(topUpAmount.getAmount(), currencyCode),
                getString(R.string.label_top_up_amount));
    }

    @Override
    public void showRetry() {
        topUpAmountSelection.setPrompt(getString(R.string.prompt_select_top_up_amount));
        topUpAmountSelection.showTooltip();
        topUpAmountSelection.setState(2);
    }

    @Override
    public void openPayment(String deliveryCountry, PaymentMethod paymentMethod) {
        startActivity(PaymentMethodActivity.createIntent(this, deliveryCountry, paymentMethod));
    }

    @Override
    public void showActivation() {
        startActivityForResult(ActivationActivity.createIntent(this, ActivationFlow.TRANSACTION_FLOW), REQUEST_MOBILE_ACTIVATION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result, such as a cancelled activation, is ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_MOBILE_ACTIVATION) {
            presenter.onWalletActivated();
        }
    }

    @Override public void showPromoCodeForm(String promoCode, String currencyCode) {
        // The dialog answers through onPromoCodeApplied or onCancelled.
        AddPromoCodeDialogFragment.newInstance(2,
                promoCode, currencyCode).show(getSupportFragmentManager(), AddPromoCodeDialogFragment.TAG);
    }

    @Override
    public void onPromoCodeApplied(String code, double approximateDiscount, String currencyCode) {
        presenter.applyPromoCode(code, approximateDiscount, currencyCode);
        hideKeyboard();
    }

    @Override public void onCancelled() {
        hideKeyboard();
    }

    public void hideKeyboard() {
        KeyboardUtils.hideKeyboardDelayed(getCurrentFocus());
    }

    @Override public void showExitConfirmation() {
        // Its OK button carries CHANGES_LOST_DIALOG_TAG, which onPositiveClick maps to
        // presenter.onCancel.
        new NotificationDialog.Builder(this)
                .setType(2)
                .setTitleRes(R.string.alert_changes_will_be_lost_title)
                .setMessageRes(R.string.alert_changes_will_be_lost)
                .setNegativeButtonRes(android.R.string.cancel)
                .setPositiveButtonRes(android.R.string.ok)
                .onPositiveClick(CHANGES_LOST_DIALOG_TAG)
                .setCancelable(true)
                .show();
    }

    @Override
    public void showAirtimeOnlyAlert() {
        new NotificationDialog.Builder(this)
                .setType(1)
                .setTitleRes(R.string.alert_only_airtime_service_available_title)
                .setMessageRes(R.string.alert_only_airtime_service_available)
                .show();
    }

    /**
     * super is not called, so back never closes the screen by itself; the toolbar arrow ends up
     * here too. Leaving depends on what the presenter does after clearTokens.
     */
    @Override public void onBackPressed() {
        presenter.clearTokens();
    }

    @Override
    public void showDialog() {
        new NotificationDialog.Builder(this)
                .setType(1)
                .setTitleRes(R.string.alert_repeat_transaction_can_be_edited_title)
                .setMessageRes(R.string.alert_repeat_transaction_can_be_edited_body)
                .show();
    }

    /**
     * Dismissal needs no handling for either tagged dialog.
     */
    @Override public void onDismissed(String tag) {
    }

    @Override public void onPositiveClick(String tag) {
        // The tag picks the action: the changes-lost OK calls onCancel, and the not-available OK
        // calls onSummaryRequested.
        if (tag.equals(CHANGES_LOST_DIALOG_TAG)) {
            presenter.onCancel();
        } else if (tag.equals(AIRTIME_NOT_AVAILABLE_DIALOG_TAG)) {
            presenter.onSummaryRequested();
        }
    }

    @Override public void onNegativeClick(String tag) {
        // Only the changes-lost dialog has a negative action, which goes to
        // presenter.onConfirmationDismissed.
        if (tag.equals(CHANGES_LOST_DIALOG_TAG)) {
            presenter.onConfirmationDismissed();
        }
    }

    @Override
    public void onDeliveryMethodSelected(DeliveryMethod deliveryMethod) {
        presenter.onProductSelected(deliveryMethod);
    }

    /**
     * Nothing happens on cancel, so the delivery method shown stays as it was.
     */
    @Override
    public void onDeliveryMethodCancelled() {

    }

    @Override
    public void openCalculator(CalculatorConfiguration calculatorConfiguration, AirtimeCalculatorConfiguration configuration) {
        // This screen is replaced by CalculatorActivity carrying both configurations. finish keeps
        // it off the back stack.
        Intent intent = CalculatorActivity.createIntent(this, calculatorConfiguration);
        CalculatorActivity.putAirtimeConfiguration(intent, configuration);

        startActivity(intent);
        finish();
    }

    @Override public void expandTotals() {
        totalsTablesView.expand();
    }

    /**
     * Shows a "not available" dialog for the airtime service.
     */
    @Override public void showFailure() {
        // Its OK button carries AIRTIME_NOT_AVAILABLE_DIALOG_TAG, which onPositiveClick turns into
        // presenter.onSummaryRequested.
        new NotificationDialog.Builder(this)
                .setType(2)
                .setTitleRes(R.string.prompt_delivery_method_unavailable_title)
                .setMessageRes(R.string.prompt_delivery_method_unavailable)
                .setPositiveButtonRes(android.R.string.ok)
                .onPositiveClick(AIRTIME_NOT_AVAILABLE_DIALOG_TAG)
                .setError(ErrorCode.AIRTIME_SERVICE_NO_LONGER_AVAILABLE)
                .show();
    }

    @Override public void showPaymentDisclaimer(String message) {
        // The dialog cannot be cancelled, so the user must choose: Agree calls presenter.onSubmit,
        // and Disagree only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.action_agree, (dialog, which) -> presenter.onSubmit())
                .setNegativeButton(R.string.action_disagree, null)
                .setTitle(R.string.label_disclaimer)
                .setCancelable(false)
                .show();
    }

    @Override public void showConfirmation(ConfirmationExtras confirmationExtras) {
        // This screen is not finished, so it stays on the back stack behind the confirmation
        // screen.
        startActivity(ConfirmationActivity.createIntent(this, confirmationExtras));
    }

    @Override
    public void showMobileNumber(String mobileNumber) {
        phoneNumberView.setPhoneNumber(mobileNumber);
    }
}
