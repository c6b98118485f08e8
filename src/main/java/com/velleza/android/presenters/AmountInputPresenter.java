/*
 * Presenter for an amount field: setAmount formats a number for display and keeps it as the
 * fallback text, setInputText forwards each changed input as a parsed amount, and commitInput
 * either restores the fallback for a zero or negative entry or reports the committed amount with a
 * flag telling whether a notified edit came first. setView must run first, since every path calls
 * the view.
 */
package com.velleza.android.presenters;

import com.velleza.android.app.ActivityUtils;
import com.velleza.android.kotlin.common.util.MoneyFormatter;

public class AmountInputPresenter {
    /**
     * Raised by a notified edit and cleared after a positive commit.
     */
    private boolean formatPending;
    private String currentText;
    private AmountInputView view;
    private String lastValue;

    AmountInputPresenter() {
    }

    public void setView(AmountInputView amountInputView) {
        this.view = amountInputView;
    }

    public void setAmount(Double amount) {
        String str;
        if (amount == null) {
            str = null;
        } else {
            str = MoneyFormatter.formatAmount(amount.doubleValue());
        }
        this.lastValue = str;
        this.view.setValueAndClearHint(str);
    }

    public void setInputText(String inputText, boolean shouldNotify) {
        if (this.currentText == null || !ActivityUtils.isSameValue(inputText, this.currentText)) {
            this.currentText = inputText;
            if (shouldNotify) {
                this.formatPending = true;
                this.view.notifyAmount(ActivityUtils.parseAmount(inputText));
            }
        }
    }

    public void commitInput(String inputText) {
        double amount = ActivityUtils.parseAmount(inputText);
        if (amount <= 0.0d) {
            this.view.setValue(this.lastValue);
            return;
        }
        this.view.notifyAmountFormatted(amount, this.formatPending);
        this.formatPending = false;
    }

    public interface AmountInputView {
        void notifyAmount(double amount);

        void notifyAmountFormatted(double amount, boolean formatPending);

        void setValue(String value);

        void setValueAndClearHint(String value);
    }
}
