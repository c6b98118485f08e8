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
    void showMessage(String message);
    void showLabel(String deliveryCurrency, String localCurrency);
    void showQuote(DeliveryMethod deliveryMethod);
    void showErrorDetail(String countryCode, String phoneNumber);
    void showAcceptedTerms();
    void hideProgress();
    void showDateOfBirthRequired(boolean isOfAge);
    void setButtonEnabled(boolean editable);
    void showOptions(String countryCode, List<TopUpAmount> topUpAmounts, TopUpAmount selectedAmount);
    void showProducts(List<DeliveryMethod> methods, DeliveryMethod method, String currencyCode, List<Correspondent> correspondents);
    void setRecipientSelectionVisible(boolean visible);
    void showPayment(DetailsSchema detailsSchema, Recipient recipient, Country receiveCountry, String category, String productCode);
    void showDeliveryOption(Recipient recipient);
    void showSummary(TotalsTablesViewModel viewModel);
    void setEditable(boolean editable);
    void setSubmitEnabled(boolean enabled);
    void clearForm();
    void showEmptyState();
    void showCountry(String currencyCode, TopUpAmount topUpAmount);
    void showRetry();
    void showRecipient(String deliveryCountry, PaymentMethod paymentMethod);
    void showNoResults();
    void showAlert(String promoCode, String currencyCode);
    void showKeyboard();
    void showAirtimeOnlyAlert();
    void showDialog();
    void showTransferResult(CalculatorConfiguration calculatorConfiguration, AirtimeCalculatorConfiguration configuration);
    void showSuccess();
    void showFailure();
    void showError(String message);
    void showConfirmation(ConfirmationExtras confirmationExtras);
    void showWarning(String mobileNumber);
    void hideKeyboard();

    void finish();
}
