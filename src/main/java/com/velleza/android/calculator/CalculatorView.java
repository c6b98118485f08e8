/*
 * Commands the money-transfer calculator presenter sends to its screen. These cover pickers for
 * delivery method, correspondent and promo code, the recipient form and its state, quote loading
 * and totals, and prompts. They also cover navigation to payment, confirmation, the airtime
 * calculator or exit. As in the airtime view, every method returns void.
 */
package com.velleza.android.calculator;

import com.velleza.android.airtime.Correspondent;
import com.velleza.android.airtime.CurrencyDeliveryMethods;
import com.velleza.android.airtime.PaymentMethod;
import com.velleza.android.kotlin.api.model.Country;
import com.velleza.android.kotlin.api.model.DeliveryMethod;
import com.velleza.android.kotlin.api.model.DetailsSchema;
import com.velleza.android.kotlin.api.model.Recipient;
import com.velleza.android.kotlin.calculator.airtime.AirtimeCalculatorConfiguration;
import com.velleza.android.kotlin.calculator.airtime.CalculatorConfiguration;
import com.velleza.android.kotlin.common.error.ErrorCode;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.confirmation.ConfirmationExtras;

import java.util.List;
import java.util.Map;

import lombok.Builder;
import lombok.Value;

/**
 * View of the money-transfer calculator.
 */
public interface CalculatorView extends BaseView {

    /**
     * The chosen correspondent and the label its delivery method gives it.
     */
    @Value
    @Builder
    class CorrespondentViewModel {
        Correspondent correspondent;
        String label;
    }

    /**
     * Receives every currency's delivery methods, keyed by a String. The split variant below takes
     * a single currency's CurrencyDeliveryMethods and its code instead of the whole map.
     */
    void showDeliveryMethodPicker(Map<String, CurrencyDeliveryMethods> currencies, String receiveCurrencyCode,
            DeliveryMethod deliveryMethod, String receiveCountryCode, List<Correspondent> correspondents);

    void showSplitDeliveryMethodPicker(String receiveCurrencyCode, CurrencyDeliveryMethods currency,
            DeliveryMethod deliveryMethod, String receiveCountryCode, List<Correspondent> correspondents);

    void showCorrespondentPicker(List<Correspondent> correspondents, String prompt, String title, Correspondent selected);

    void showRecipientForm(Recipient recipient, DetailsSchema detailsSchema, Country country,
            String correspondentId, String deliveryMethodCode);

    /**
     * The resource ids are boxed Integers, so each may be null, unlike the primitive cancelable
     * flag. The varargs formatArgs come last.
     */
    void showPrompt(Integer titleRes, Integer messageRes, ErrorCode errorCode, Integer negativeButtonRes,
            Integer positiveButtonRes, boolean cancelable, String tag, Object... formatArgs);

    void showPromoCodeForm(String countryCode, String priceId);

    void showWalletBalance(String balance, String currencyCode);

    void showReceiveCountry(String countryName);

    void showDeliveryMethod(DeliveryMethod deliveryMethod);

    void showCorrespondent(CorrespondentViewModel correspondentViewModel);

    void showCorrespondentPrompt(String correspondentPrompt);

    void setCorrespondentChangeEnabled(boolean enabled);

    void clearCorrespondent();

    void showRecipient(Recipient recipient);

    /**
     * enableRecipient and disableRecipient, like the complete and incomplete pair below, are two
     * separate calls rather than one boolean setter.
     */
    void enableRecipient();

    void disableRecipient();

    void showRecipientComplete();

    void showRecipientIncomplete();

    void setDetailsVisible(boolean visible);

    void setContinueEnabled(boolean enabled);

    void setCallToActionEnabled(boolean enabled);

    /**
     * Paired with hideQuoteLoading.
     */
    void showQuoteLoading();

    void hideQuoteLoading();

    void onQuoteRestored();

    void updateTotals();

    void showSendAgainHint();

    void showPaymentDisclaimer(String text);

    void showActivation();

    /**
     * The first argument is a payment method code, whereas the airtime view's openPayment takes a
     * delivery country.
     */
    void openPayment(String paymentMethodCode, PaymentMethod paymentMethod);

    void openConfirmation(ConfirmationExtras extras);

    /**
     * Takes the airtime configuration first, the reverse of AirtimeCalculatorView.openCalculator.
     */
    void openAirtimeCalculator(AirtimeCalculatorConfiguration airtimeConfiguration, CalculatorConfiguration configuration);

    void showExitConfirmation();

    void showDialog();

    void finish();
}
