/*
 * Lets the user type an amount in a labelled field next to a currency code and country flag, and
 * hands parsing and formatting to an injected AmountInputPresenter. Each edit is sent to the
 * presenter. The text is committed when the field loses focus or the keyboard's Done action fires.
 * The presenter answers through the AmountInputView methods: it either rewrites the field text or
 * reports a numeric value, which is passed on to the AmountChangeListener. The currency code
 * reacts to clicks and shows a chevron only when setCountry supplied more than one currency, and a
 * listening flag keeps text written by setValueAndClearHint from being sent back to the presenter.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.velleza.android.App;
import com.velleza.android.R;
import com.velleza.android.app.KeyboardUtils;
import com.velleza.android.app.ViewUtils;
import com.velleza.android.kotlin.common.country.Country;
import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.presenters.AmountInputPresenter;

import java.util.List;

import javax.inject.Inject;

public class EnterAmountView extends RelativeLayout implements AmountInputPresenter.AmountInputView {
    @BindView(R.id.label) TextView labelView;
    @BindView(R.id.amount) EditText amountView;
    @BindView(R.id.country_currency) TextView countryCurrencyView;
    @BindView(R.id.country_flag) ImageView countryFlagView;

    @Inject
    AmountInputPresenter presenter;
    /**
     * notifyAmount and notifyAmountFormatted use this without a null check, so it must be set
     * before the presenter reports an amount.
     */
    private AmountChangeListener amountListener;
    private CurrencyClickListener currencyClickListener;
    /**
     * Holds the list from setCountry; only its size is read here, to decide whether the currency
     * code acts as a picker.
     */
    private List<String> currencies;
    /**
     * Is false only while setValueAndClearHint rewrites the field, so onTextChanged ignores that
     * one change.
     */
    private boolean listening = true;

    public EnterAmountView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public EnterAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public EnterAmountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public void setTitle(@StringRes int resId) {
        labelView.setText(resId);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater.from(getContext()).inflate(R.layout.enter_amount_view, this, true);

        // The layout editor preview stops here, before binding and dependency injection, which
        // need the running app.
        if (isInEditMode()) return;

        ButterKnife.bind(this);

        int label = R.string.label_amount;

        // Without attributes the label keeps whatever text the inflated layout gives it; with
        // attributes, the styleable's first entry is used, falling back to label_amount when
        // absent.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.enter_amount_view, defStyle, 0);
            label = a.getResourceId(0, label);
            a.recycle();

            labelView.setText(label);
        }

        ((App) getContext().getApplicationContext()).getComponent().inject(this);

        // The presenter field is filled only by the inject call just above, so this must come
        // after it.
        presenter.setView(this);

        // This runs after binding, which looked the field up by R.id.amount. A fresh id stops two
        // instances on one screen from sharing an EditText id, which Android uses as the key when
        // saving and restoring the text.
        amountView.setId(generateViewId());
    }

    public void setAmountChangeListener(AmountChangeListener listener) {
        amountListener = listener;
    }

    public void setOnCurrencyClickListener(CurrencyClickListener listener) {
        currencyClickListener = listener;
    }

    public void setCountry(List<String> currencies, String currencyCode, String countryCode) {
        this.currencies = currencies;
        countryCurrencyView.setText(currencyCode);
        @DrawableRes final int countryFlagId = Country.Companion.fromCountryCode(countryCode).getFlagResId();
        countryFlagView.setImageResource(countryFlagId);

        // The chevron appears only when there is a choice, e.g. two or more currency codes.
        if (currencies != null && currencies.size() > 1) {
            showCurrencyChevron();
        }
    }

    private void showCurrencyChevron() {
        Drawable chevronDown =
                ViewUtils.loadScaledDrawable(getContext(), R.drawable.ic_chevron_down, R.dimen.tiny_drawable_icon_size);

        countryCurrencyView.setCompoundDrawables(null, null, chevronDown, null);
        countryCurrencyView.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_1));
    }

    public void setAmount(Double amount) {
        presenter.setAmount(amount);
    }

    @Override
    public void setValue(String value) {
        amountView.setText(value);
    }

    @Override
    public void setValueAndClearHint(String value) {
        // setText fires onTextChanged synchronously, so the flag is cleared first to stop the
        // presenter's own text coming back to it as new input.
        listening = false;
        amountView.setHint(null);
        amountView.setText(value);
        listening = true;
    }

    public void setHintAmount(Double value) {
        // Clearing the text triggers onTextChanged, so the presenter receives an empty input
        // before the hint changes; a null value removes the hint.
        amountView.getText().clear();
        String formatValue = value == null ? null : MoneyFormatter.formatAmount(value);
        amountView.setHint(formatValue);
    }

    @OnClick(R.id.country_currency)
    public void onCurrencyClick(View view) {
        // This is the same more-than-one check as setCountry, so with a single currency a click
        // does nothing.
        if (currencyClickListener != null && currencies != null && currencies.size() > 1) {
            currencyClickListener.onCurrencyClick(view);
        }
    }

    @OnFocusChange(R.id.amount)
    public void onAmountFocusChanged(TextView amountView, boolean hasFocus) {
        if (!hasFocus) {
            // Leaving the field commits its trimmed text, just as the Done action does.
            submitAmount(amountView);
        }
    }

    @OnEditorAction(R.id.amount)
    protected boolean amountsEditorActionListener(int actionId, TextView amount) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(amount);
            submitAmount(amount);
        }

        // Returns true for every action id, so the editor never falls back to its default
        // handling, even for actions other than Done.
        return true;
    }

    @OnTextChanged(value = R.id.amount, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChanged(Editable text) {
        if (listening) {
            // Each edit is passed trimmed, together with the field's current focus; e.g. typing "
            // 12 " sends "12".
            presenter.setInputText(text.toString().trim(), amountView.hasFocus());
        }
    }

    @Override
    public void notifyAmount(double value) {
        amountListener.onAmountChanged(value);
    }

    private void submitAmount(TextView amountView) {
        String currentText = amountView.getText().toString().trim();
        presenter.commitInput(currentText);
    }

    @Override
    public void notifyAmountFormatted(double value, boolean hasFocus) {
        amountListener.onAmountChangedWithFocus(value, hasFocus);
    }

    /**
     * The host implements this to receive amounts from the presenter: onAmountChanged through
     * notifyAmount, and onAmountChangedWithFocus through notifyAmountFormatted.
     */
    interface AmountChangeListener {
        void onAmountChanged(double value);
        void onAmountChangedWithFocus(double value, boolean hasFocus);
    }

    interface CurrencyClickListener {
        void onCurrencyClick(View view);
    }
}
