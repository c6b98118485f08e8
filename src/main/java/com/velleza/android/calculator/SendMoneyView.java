/*
 * Commands for the send-money tab: show or hide loading, list earlier transactions, and open a new
 * transfer, the money or airtime calculator, or an error dialog.
 */
package com.velleza.android.calculator;

import com.velleza.android.airtime.Transaction;
import com.velleza.android.kotlin.calculator.airtime.AirtimeCalculatorConfiguration;
import com.velleza.android.kotlin.calculator.airtime.CalculatorConfiguration;
import com.velleza.android.kotlin.common.error.ErrorCode;
import com.velleza.android.kotlin.common.navigation.BaseView;

import java.util.List;

/**
 * View of the send-money tab.
 */
public interface SendMoneyView extends BaseView {
    void showLoading();

    void hideLoading();

    void showRecipients(List<Transaction> transactions);

    void openNewTransfer();

    void openCalculator(CalculatorConfiguration calculatorConfig);

    void openAirtimeCalculator(AirtimeCalculatorConfiguration airtimeConfig);

    /**
     * Takes the same parameters in the same order as CalculatorView.showPrompt, with boxed
     * resource ids that may be null.
     */
    void showErrorDialog(Integer title, Integer message, ErrorCode errorCode,
            Integer negativeButton, Integer positiveButton, boolean isCancelable, String tag, Object... formatArgs);
}
