/*
 * Two amount inputs, send then receive, that relay their changes to one AmountChangeListener
 * tagged with isSending, and that display exchange quotes passed in through ExchangeQuoteView.
 * Focus-aware changes are wrapped in runIfGated from the base layout, while plain changes are
 * forwarded at once. Both listener fields must be set before the user edits or taps a currency,
 * since the relays call them without null checks. Only the receive input has a currency click
 * handler, and showQuote gives the send input an empty currency list.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.presenters.ExchangeQuotePresenter;
import com.velleza.android.viewmodel.MoneyTransferViewModel;

import java.util.Collections;

import kotlin.Unit;

public class MoneyTransferWidget extends GatedLinearLayout implements ExchangeQuotePresenter.ExchangeQuoteView {
    @BindView(R.id.send_amount) EnterAmountView sendAmountView;
    @BindView(R.id.receive_amount) EnterAmountView receiveAmountView;

    /**
     * Null until its setter is called; the relays built in init read it each time they fire, so it
     * can be replaced later.
     */
    private AmountChangeListener amountChangeListener;
    private CurrencyClickListener currencyClickListener;
    public interface AmountChangeListener {
        void onAmountChanged(double amount, boolean isSending);

        void onAmountChangedWithFocus(double amount, boolean isSending, boolean hasFocus);
    }
    public interface CurrencyClickListener {
        void onCurrencyClick(View v, boolean isSending);
    }

    public MoneyTransferWidget(Context context) {
        super(context);
        init();
    }

    public MoneyTransferWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both arguments are resource ids passed on to the inputs.
     */
    public void setTitles(int sendTitle, int receiveTitle) {
        sendAmountView.setTitle(sendTitle);
        receiveAmountView.setTitle(receiveTitle);
    }

    private void init() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.money_transfer_widget, this, true);
        ButterKnife.bind(this);

        sendAmountView.setAmountChangeListener(new EnterAmountView.AmountChangeListener() {

            @Override
            public void onAmountChangedWithFocus(double amount, boolean hasFocus) {
                // The block returns Unit.INSTANCE because runIfGated takes a Kotlin function that
                // returns Unit.
                runIfGated(() -> {
                    amountChangeListener.onAmountChangedWithFocus(amount, true, hasFocus);
                    return Unit.INSTANCE;
                });
            }

            @Override
            public void onAmountChanged(double amount) {
                amountChangeListener.onAmountChanged(amount, true);
            }
        });
        receiveAmountView.setAmountChangeListener(new EnterAmountView.AmountChangeListener() {
            @Override
            public void onAmountChangedWithFocus(double amount, boolean hasFocus) {
                runIfGated(() -> {
                    amountChangeListener.onAmountChangedWithFocus(amount, false, hasFocus);
                    return Unit.INSTANCE;
                });
            }

            @Override
            public void onAmountChanged(double amount) {
                amountChangeListener.onAmountChanged(amount, false);
            }
        });
        // Always passes isSending false, as only the receive input reports currency taps.
        receiveAmountView.setOnCurrencyClickListener(v -> currencyClickListener.onCurrencyClick(v, false));
    }

    public void setAmountChangeListener(AmountChangeListener amountChangeListener) {
        this.amountChangeListener = amountChangeListener;
    }

    public void setOnCurrencyClickListener(CurrencyClickListener currencyClickListener) {
        this.currencyClickListener = currencyClickListener;
    }

    @Override
    public void showQuote(MoneyTransferViewModel quote) {
        Double sendAmount = quote.getSendAmount();
        Double receiveAmount = quote.getReceiveAmount();
        // A hint quote fills the inputs' hints and leaves their values as they are; a real quote
        // sets the values.
        if (quote.isHint()) {
            sendAmountView.setHintAmount(sendAmount);
            receiveAmountView.setHintAmount(receiveAmount);
        } else {
            sendAmountView.setAmount(sendAmount);
            receiveAmountView.setAmount(receiveAmount);
        }
        sendAmountView.setCountry(Collections.emptyList(),
                quote.getSendCurrency(), quote.getSendCountryCode());
        receiveAmountView.setCountry(quote.getAllReceiveCurrencies(),
                quote.getReceiveCurrency(), quote.getReceiveCountryCode());
    }

    @Override
    public void setSendAmount(double amount) {
        // The raw double is formatted before it reaches the input, so the field shows formatted
        // text.
        sendAmountView.setValue(MoneyFormatter.formatAmount(amount));
    }

    @Override
    public void showEmpty() {
        // If neither input has focus the send input takes it; the keyboard then opens on the
        // receive input only if it holds focus, otherwise on the send input.
        if (!sendAmountView.amountView.hasFocus() && !receiveAmountView.amountView.hasFocus()) {
            sendAmountView.amountView.requestFocus();
        }
        final InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        final View focused = receiveAmountView.amountView.hasFocus()
                ? receiveAmountView.amountView : sendAmountView.amountView;
        imm.showSoftInput(focused, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void setReceiveAmount(double amount) {
        receiveAmountView.setValue(MoneyFormatter.formatAmount(amount));
    }

    public void setAmountEnabled(boolean enabled) {
        sendAmountView.amountView.setEnabled(enabled);
        receiveAmountView.amountView.setEnabled(enabled);
    }

    /**
     * Checks the send input first and clears at most one of them.
     */
    public void clearInputFocus() {
        if (sendAmountView.amountView.hasFocus()) {
            sendAmountView.amountView.clearFocus();
        } else if (receiveAmountView.amountView.hasFocus()) {
            receiveAmountView.amountView.clearFocus();
        }
    }
}
