/*
 * Shows one free-text form input with a floating label, an optional marker, a length counter, an
 * error line and an underline that follows focus and errors. setViewConfiguration must run before
 * setData, which throws otherwise, and before the input loses focus while empty, because the label
 * logic reads the config. When the field is empty and unfocused, the field name is shown as the
 * hint and the label is hidden. On focus, or once text is present, the hint clears and the label
 * appears. Text changes clear errors, notify the listener and redraw the counter, and losing focus
 * runs isValid.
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
import com.velleza.android.kotlin.api.model.FieldInfo;
import com.velleza.android.kotlin.api.model.Recipient;

import java.util.Locale;

public class FormFieldString extends LinearLayout implements FormFieldView {

    @BindView(R.id.string_field_label) TextView label;
    @BindView(R.id.string_field_value) EditText value;
    /**
     * Shown only for non-required fields, and hidden while they are focused or hold a value.
     */
    @BindView(R.id.optional_text) TextView optionalText;
    @BindView(R.id.string_field_error) TextView errorText;
    @BindView(R.id.string_field_length_limits) TextView lengthLimitTextView;
    @BindView(R.id.string_field_underline) View underline;
    private FieldInfo config;
    private int minLength = 0;
    private int maxLength = 0;
    /**
     * Set by isValid or setError. While it is true, focus changes keep the red underline, and only
     * a text change clears it through resetErrorState.
     */
    private boolean hasError;
    private OnValueChangedListener valueChangedListener;

    public FormFieldString(Context context) {
        this(context, null);
    }

    public FormFieldString(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormFieldString(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout has to be inflated before binding, because the bound child views exist only
        // once it is attached.
        LayoutInflater.from(getContext()).inflate(R.layout.form_string_field_layout, this);
        setOrientation(LinearLayout.VERTICAL);
        ButterKnife.bind(this);

        value.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasError) {
                updateUnderlineColor();
            }
            if (!hasFocus) {
                // Validation on blur runs after the underline update, so an error it finds leaves
                // the underline red.
                isValid();
            }

            updateLabelVisibility(hasFocus);
            updateOptionalText(view, hasFocus);
        });
        value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also fires on setValue and setData, so loading a value clears any earlier
                // error and notifies the listener.
                resetErrorState();
                if (valueChangedListener != null) {
                    valueChangedListener.onValueChanged(getInputValue());
                }
                updateLengthLimitText();
            }
        });
        // Gives each instance its own id instead of the one from the shared layout.
        value.setId(View.generateViewId());
    }

    private void updateLabelVisibility(boolean hasFocus) {
        if (hasFocus) {
            if (isValueEmpty()) {
                // The hint is cleared only when the field is empty, so the label above takes its
                // place and the name is not shown twice.
                value.setHint("");
            }

            label.setVisibility(VISIBLE);
        } else if (isValueEmpty()) {
            // A null config here throws. A non-empty unfocused field keeps its label visible.
            value.setHint(config.getName());
            label.setVisibility(INVISIBLE);
        }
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

    private void updateOptionalText(View view, boolean hasFocus) {
        String textInputValue = ((EditText) view).getText()
                .toString();
        // Only optional fields toggle the marker. Required or unconfigured fields never change it.
        if (config == null || config.getRequired()) return;

        if (hasFocus) {
            optionalText.setVisibility(GONE);
        } else if (textInputValue.isEmpty()) {
            optionalText.setVisibility(VISIBLE);
        }
    }

    @Override public void setEnabled(boolean enabled) {
        int greyFontColor = ContextCompat.getColor(getContext(), R.color.dark_grey_blue_40);
        // Text is greyed only on the disabling path. Enabling just re-enables the input.
        if (!enabled) {
            value.setTextColor(greyFontColor);
        }
        value.setEnabled(enabled);
    }

    @Override public void setFocusable(boolean focusable) {
        value.setFocusable(focusable);
    }

    public void setOnValueChanged(OnValueChangedListener listener) {
        this.valueChangedListener = listener;
    }

    private void resetErrorState() {
        hasError = false;
        errorText.setVisibility(INVISIBLE);
        updateUnderlineColor();
    }

    @Override public boolean isValid() {
        // An unconfigured field is never valid.
        if (config == null) return false;
        if (config.getRequired() && isValueEmpty()) {
            setError(R.string.error_field_required);
            return false;
        } else if (isValueEmpty()) {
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

    public void setViewConfiguration(FieldInfo config) {
        this.config = config;
        setEnabled(!config.getReadonly());
        value.setFocusable(!config.getReadonly());

        label.setText(config.getName());

        // A limit is applied only when non-zero, so zero means no bound.
        if (config.getMaxLength() != 0) setMaxLength(config.getMaxLength());
        if (config.getMinLength() != 0) setMinLength(config.getMinLength());
        value.setHint(config.getName());
        optionalText.setVisibility(this.config.getRequired() ? GONE : VISIBLE);
        setTag(this.config.getId());
    }

    public void setData(Recipient recipient) {
        if (config == null) {
            throw new RuntimeException("setViewConfiguration should be called before setData calls");
        }
        setValue(recipient.getFieldValueBySchemaId(config.getId()));
        // With a loaded value the hint is cleared, which matches the focused state where the label
        // carries the name.
        if (!isValueEmpty()) {
            value.setHint("");
        }
    }

    @Override
    public void setValue(String value) {
        this.value.setText(value);
        // The empty case hides only the label and leaves the optional marker alone.
        if (isValueEmpty()) {
            label.setVisibility(INVISIBLE);
        } else {
            optionalText.setVisibility(GONE);
            label.setVisibility(VISIBLE);
        }
    }

    public void setError(String error) {
        hasError = true;
        errorText.setText(error);
        errorText.setVisibility(VISIBLE);
        showErrorUnderline();
    }

    public String getInputValue() {
        return value.getText().toString();
    }

    private void updateLengthLimitText() {
        String inputText = value.getText()
                .toString()
                .trim();
        int inputLength = inputText.length();

        // With no limits the counter keeps whatever text it had.
        if (minLength == 0 && maxLength == 0) return;

        if (inputLength != 0 && !isLengthValid(inputLength)) {
            lengthLimitTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.red_error));
        } else {
            lengthLimitTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey_blue_40));
        }

        String output;
        // With min 3, max 20 and input "ab", this gives "2 / 3-20" in red. With only min 3 it
        // gives "2 / 3+", and with only max 20 it gives "2 / 20".
        if (minLength != 0 && maxLength != 0) {
            output = String.format(Locale.getDefault(), "%d / %d-%d", inputLength, minLength, maxLength);
        } else if (minLength != 0) {
            output = String.format(Locale.getDefault(), "%d / %d+", inputLength, minLength);
        } else {
            output = String.format(Locale.getDefault(), "%d / %d", inputLength, maxLength);
        }

        lengthLimitTextView.setText(output);
    }

    private boolean isLengthValid(double inputLength) {
        // Zero disables a bound, and both ends are inclusive. With min 3 and max 20, length 2
        // fails, while 3 and 20 pass.
        if (minLength != 0 && inputLength < minLength) {
            return false;
        }
        return maxLength == 0 || !(inputLength > maxLength);
    }

    private void updateUnderlineColor() {
        // Focused means aqua at 2dp, unfocused means grey at 1dp.
        int colorId = value.hasFocus() ? R.color.aqua_green_3 : R.color.dark_grey_blue_20;
        underline.setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
        setUnderlineThickness(value.hasFocus() ? R.dimen.size_2dp : R.dimen.size_1dp);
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

    private boolean isValueEmpty() {
        return value.getText().toString().trim().isEmpty();
    }

    public interface OnValueChangedListener {
        void onValueChanged(String value);
    }
}
