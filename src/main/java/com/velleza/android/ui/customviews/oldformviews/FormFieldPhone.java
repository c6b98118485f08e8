/*
 * Shows one phone-number form input: a label, a read-only dial-code prefix, an editable number, a
 * length counter, an error line and an underline whose colour and thickness follow focus and
 * errors. Callers must configure it with setViewConfiguration before filling it with setData,
 * which throws if the order is reversed. Every text change clears the error state, notifies the
 * optional listener and redraws the counter, and losing focus runs isValid. The shared minLength,
 * maxLength and hasError fields link validation, counter colouring and underline styling.
 */
package com.velleza.android.ui.customviews.oldformviews;

import android.content.Context;
import android.support.annotation.DimenRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velleza.android.R;
import com.velleza.android.kotlin.api.model.Address;
import com.velleza.android.kotlin.api.model.Country;
import com.velleza.android.kotlin.api.model.FieldInfo;
import com.velleza.android.kotlin.api.model.Recipient;

import java.util.Locale;

public class FormFieldPhone extends LinearLayout implements FormFieldView {

    @BindView(R.id.phone_field_label) TextView label;
    @BindView(R.id.phone_field_dial_code) TextView dialCode;
    @BindView(R.id.phone_field_number) EditText number;
    @BindView(R.id.phone_field_error) TextView errorText;
    @BindView(R.id.phone_field_length_limits) TextView lengthLimitTextView;
    @BindView(R.id.phone_field_underline) View underline;
    /**
     * Set by setViewConfiguration. Until then isValid returns false and setData throws.
     */
    private FieldInfo config;
    /**
     * Zero means no bound in that direction. While both bounds are zero, the counter text is never
     * updated.
     */
    private int minLength = 0;
    private int maxLength = 0;
    /**
     * Set when isValid or setError marks the field invalid. While it is true, focus changes leave
     * the red underline alone, and only a text change, through resetErrorState, clears it.
     */
    private boolean hasError;
    private OnPhoneNumberChangedListener phoneNumberListener;

    public FormFieldPhone(Context context) {
        this(context, null);
    }

    public FormFieldPhone(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormFieldPhone(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflation has to come before ButterKnife.bind, because the bound child views exist only
        // once the layout is attached to this view.
        LayoutInflater.from(getContext()).inflate(R.layout.form_phone_number_field_layout, this);
        setOrientation(LinearLayout.VERTICAL);
        ButterKnife.bind(this);

        // A blur with no error restores the grey underline, and the validation that follows may
        // then turn it red. A focus gain with an error keeps the red underline.
        number.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasError) {
                updateUnderlineColor();
            }
            if (!hasFocus) {
                isValid();
            }
        });
        number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also fires when setValue or setData writes text programmatically, so
                // loading data clears any earlier error and notifies the listener as well.
                resetErrorState();
                if (phoneNumberListener != null) {
                    phoneNumberListener.onNumberChanged(getInputValue());
                }
                updateLengthLimitText();
            }
        });
        // Gives each instance its own id instead of the one from the shared layout, so several
        // phone fields on one screen do not share an id.
        number.setId(View.generateViewId());
    }

    private void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        updateLengthLimitText();
        lengthLimitTextView.setVisibility(VISIBLE);
    }

    private void setMinLength(int minLength) {
        this.minLength = minLength;
        updateLengthLimitText();
        lengthLimitTextView.setVisibility(VISIBLE);
    }

    private void setCountryDialCode(String countryDialCode) {
        // For example, a dial code of 44 is shown as "+44". An empty code from getDialCode shows
        // only "+".
        this.dialCode.setText(String.format("+%s", countryDialCode));
    }

    /**
     * Text is greyed only on the disabling path. Enabling just re-enables the input and leaves the
     * text colours as they are.
     */
    @Override public void setEnabled(boolean enabled) {
        int greyFontColor = ContextCompat.getColor(getContext(), R.color.dark_grey_blue_40);
        if (!enabled) {
            number.setTextColor(greyFontColor);
            dialCode.setTextColor(greyFontColor);
        }
        number.setEnabled(enabled);
    }

    @Override public void setFocusable(boolean focusable) {
        number.setFocusable(focusable);
    }

    public void setOnPhoneNumberChanged(OnPhoneNumberChangedListener listener) {
        this.phoneNumberListener = listener;
    }

    private void resetErrorState() {
        hasError = false;
        errorText.setVisibility(INVISIBLE);
        updateUnderlineColor();
    }

    @Override public boolean isValid() {
        // An unconfigured field is never valid.
        if (config == null) return false;
        if (config.getRequired() && isNumberEmpty()) {
            setError(R.string.error_field_required);
            return false;
        } else if (isNumberEmpty()) {
            return true;
        } else if (!isLengthValid(getInputValue().length())) {
            showErrorUnderline();
            hasError = true;
            return false;
        }
        return true;
    }

    private void setError(@StringRes int errorResId) {
        setError(getContext().getString(errorResId));
    }

    private String getDialCode(Address address) {
        if (address != null) {
            Country recipientCountry = address.getCountry();
            if (recipientCountry != null) {
                return recipientCountry.getDialCode();
            }
        }
        // Returned when there is no address or no country, so a recipient without a country still
        // loads.
        return "";
    }

    public void setViewConfiguration(FieldInfo config) {
        this.config = config;
        // The readonly flag both greys the text and removes focusability.
        setEnabled(!config.getReadonly());
        number.setFocusable(!config.getReadonly());

        label.setText(config.getName());

        // A limit is applied only when non-zero, so zero in the config means no bound. The second
        // call redraws the counter with both limits in place.
        if (config.getMaxLength() != 0) setMaxLength(config.getMaxLength());
        if (config.getMinLength() != 0) setMinLength(config.getMinLength());
        setTag(this.config.getId());
    }

    public void setData(Recipient recipient) {
        if (config == null) {
            // The config id is needed below to look up the recipient's value.
            throw new RuntimeException("setViewConfiguration should be called before setData calls");
        }
        setCountryDialCode(getDialCode(recipient.getAddress()));
        setValue(recipient.getFieldValueBySchemaId(config.getId()));
    }

    @Override
    public void setValue(String value) {
        number.setText(value);
    }

    public void setError(String error) {
        hasError = true;
        errorText.setText(error);
        errorText.setVisibility(VISIBLE);
        showErrorUnderline();
    }

    public String getInputValue() {
        return number.getText().toString();
    }

    private void updateLengthLimitText() {
        String inputText = number.getText()
                .toString()
                .trim();
        int inputLength = inputText.length();

        // With no limits the counter keeps whatever text it had.
        if (minLength == 0 && maxLength == 0) return;

        // Empty input is never shown in red, even when a minimum is set.
        if (inputLength != 0 && !isLengthValid(inputLength)) {
            lengthLimitTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.red_error));
        } else {
            lengthLimitTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey_blue_40));
        }

        String output;
        // With min 5, max 10 and input "123", this gives "3 / 5-10" in red. With only min 5 it
        // gives "3 / 5+", and with only max 10 it gives "3 / 10".
        if (minLength != 0 && maxLength != 0) {
            output = String.format(Locale.getDefault(), "%d / %d-%d", inputLength, minLength, maxLength);
        } else if (minLength != 0) {
            output = String.format(Locale.getDefault(), "%d / %d+", inputLength, minLength);
        } else {
            output = String.format(Locale.getDefault(), "%d / %d", inputLength, maxLength);
        }

        lengthLimitTextView.setText(output);
    }

    /**
     * Zero disables a bound, and both ends are inclusive. With min 5 and max 10, lengths 4 and 11
     * fail, while 5, 7 and 10 pass.
     */
    private boolean isLengthValid(double inputLength) {
        if (minLength != 0 && inputLength < minLength) {
            return false;
        }
        return maxLength == 0 || !(inputLength > maxLength);
    }

    private void updateUnderlineColor() {
        // Focused means aqua at 2dp, unfocused means grey at 1dp.
        int colorId = number.hasFocus() ? R.color.aqua_green_3 : R.color.dark_grey_blue_20;
        underline.setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
        setUnderlineThickness(number.hasFocus() ? R.dimen.size_2dp : R.dimen.size_1dp);
    }

    private void showErrorUnderline() {
        underline.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_error));
        setUnderlineThickness(R.dimen.size_2dp);
    }

    private void setUnderlineThickness(@DimenRes int dimenResId) {
        ViewGroup.LayoutParams underlineLayoutParams = underline.getLayoutParams();
        // The layout params are reassigned so that the new height takes effect.
        underlineLayoutParams.height = getContext().getResources().getDimensionPixelSize(dimenResId);
        underline.setLayoutParams(underlineLayoutParams);
    }

    private boolean isNumberEmpty() {
        return number.getText().toString().trim().isEmpty();
    }

    public interface OnPhoneNumberChangedListener {
        void onNumberChanged(String number);
    }
}
