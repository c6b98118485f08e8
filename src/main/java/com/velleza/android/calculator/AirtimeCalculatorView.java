/*
 * Commands the airtime top-up presenter sends to its screen. It shows the country, balance, dial
 * code, amounts, products, recipient and totals, and it toggles validity, visibility and enabled
 * states. It also opens payment, confirmation, activation, the promo form or another calculator,
 * or finishes. Every method returns void, so nothing flows back to the presenter through this
 * interface.
 */
package com.velleza.android.calculator;

import com.velleza.android.airtime.Correspondent;
import com.velleza.android.airtime.PaymentMethod;
import com.velleza.android.airtime.TopUpAmount;
import com.velleza.android.kotlin.api.model.Country;
import com.velleza.android.kotlin.api.model.DeliveryMethod;
import com.velleza.android.kotlin.api.model.DetailsSchema;
import com.velleza.android.kotlin.api.model.Recipient;
import com.velleza.android.kotlin.calculator.airtime.AirtimeCalculatorConfiguration;
import com.velleza.android.kotlin.calculator.airtime.CalculatorConfiguration;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.confirmation.ConfirmationExtras;
import com.velleza.android.ui.viewmodel.TotalsTablesViewModel;

import java.util.List;

/**
 * View of the airtime top-up calculator.
 */
public interface AirtimeCalculatorView extends BaseView {
    void showReceiveCountry(String countryName);
    void showWalletBalance(String balance, String currencyCode);
    void showDeliveryMethod(DeliveryMethod deliveryMethod);
    void showDialCode(String dialCode, String countryCode);
    /**
     * Paired with hideProgress; nothing here lets the presenter ask whether progress is showing.
     */
    void showProgress();
    void hideProgress();
    /**
     * This and the other set methods take the new state, so one call covers both showing and
     * hiding.
     */
    void setMobileNumberValid(boolean valid);
    void setTopUpAmountVisible(boolean visible);
    /**
     * selectedAmount is the same TopUpAmount type as the list's elements, so the view can mark
     * which option is chosen.
     */
    void showOptions(String countryCode, List<TopUpAmount> topUpAmounts, TopUpAmount selectedAmount);
    void showProducts(List<DeliveryMethod> methods, DeliveryMethod method, String currencyCode, List<Correspondent> correspondents);
    void setRecipientSelectionVisible(boolean visible);
    void showRecipientForm(DetailsSchema detailsSchema, Recipient recipient, Country receiveCountry, String category, String productCode);
    void showRecipient(Recipient recipient);
    void showSummary(TotalsTablesViewModel viewModel);
    void setTotalsVisible(boolean visible);
    void setSubmitEnabled(boolean enabled);
    /**
     * collapseTotals and expandTotals switch the totals between their two states, while
     * setTotalsVisible controls whether they show at all.
     */
    void collapseTotals();
    void showEmptyState();
    void showTopUpAmount(String currencyCode, TopUpAmount topUpAmount);
    void showRetry();
    void openPayment(String deliveryCountry, PaymentMethod paymentMethod);
    void showActivation();
    void showPromoCodeForm(String promoCode, String currencyCode);
    void showExitConfirmation();
    void showAirtimeOnlyAlert();
    void showDialog();
    /**
     * Takes the money-transfer configuration first, whereas CalculatorView.openAirtimeCalculator
     * takes the same two types in the opposite order.
     */
    void openCalculator(CalculatorConfiguration calculatorConfiguration, AirtimeCalculatorConfiguration configuration);
    void expandTotals();
    void showFailure();
    void showPaymentDisclaimer(String message);
    void showConfirmation(ConfirmationExtras confirmationExtras);
    void showMobileNumber(String mobileNumber);
    void hideKeyboard();

    void finish();
}
