/*
 * Text input row bound with ButterKnife after inflation. setViewConfiguration must be called
 * before setData, and before isValid can pass. The optional marker hides while the row is focused
 * or once a value is set. Any non-empty text clears the shown error. Every text change reports the
 * config and getInputValue to an optional listener, so subclasses that override getInputValue
 * change what the listener receives.
 */
package com.velleza.android.ui.customviews.oldformviews;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.velleza.android.R;
import com.velleza.android.kotlin.api.model.Recipient;
import com.velleza.android.kotlin.api.model.FieldInfo;
import com.velleza.android.kotlin.common.util.MoneyFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import lombok.Getter;

/**
 * Text input row with hint, length counter, optional marker and error, configured from a
 * FieldInfo.
 */
public class FormFieldEditText extends FrameLayout implements FormFieldView {

    @BindView(R.id.textinputlayout) TextInputLayout textInputLayout;
    @BindView(R.id.edit_text) @Getter EditText editText;
    @BindView(R.id.optional_text) TextView optionalText;
    /**
     * Set by setViewConfiguration. While it is null, isValid returns false, setData throws, and
     * the focus listener leaves the marker alone.
     */
    FieldInfo fieldConfig;

    private Function2<FieldInfo, String, Unit> textChangedListener;

    public  FormFieldEditText(Context context) {
        super(context);
    }

    public  FormFieldEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public  FormFieldEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Layout preview has no bindings, so binding and listener setup are skipped there.
        if(this.isInEditMode()) {
            return;
        }

        ButterKnife.bind(this);
        // A fresh id per instance keeps several rows inflated from the same layout from sharing
        // one EditText id.
        editText.setId(View.generateViewId());
        setupFocusListener();
    }

    private void setupFocusListener() {
        editText.setOnFocusChangeListener((view, hasFocus) -> {
            String text = ((EditText) view).getText().toString();

            // Required fields never show the marker. For optional ones, focus hides it, and blur
            // brings it back only when the text is empty.
            if(fieldConfig != null && !fieldConfig.getRequired()) {
                if(hasFocus) {
                    optionalText.setVisibility(GONE);
                } else if(text.isEmpty()) {
                    optionalText.setVisibility(VISIBLE);
                }
            }
        });
    }

    @OnTextChanged(value = R.id.edit_text, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChange(Editable editable) {
        // Any non-empty text clears the error; emptying the field keeps an existing error.
        if (editable.toString().length() > 0) {
            textInputLayout.setError(null);
        }
        if (this.textChangedListener != null) {
            this.textChangedListener.invoke(fieldConfig, getInputValue());
        }
    }

    public void setTextChangedListener(Function2<FieldInfo, String, Unit> listener) {
        this.textChangedListener = listener;
    }

     /**
      * Touches bound views, so it must run after inflation. Called again, it replaces the config.
      */
     public void setViewConfiguration(FieldInfo schemaField) {
        this.fieldConfig = schemaField;
        optionalText.setVisibility(schemaField.getRequired() ? GONE : VISIBLE);
        textInputLayout.setHint(schemaField.getName());
        // Goes through the overridden setEnabled, which only toggles the TextInputLayout.
        setEnabled(!schemaField.getReadonly());

        // A max length of 0 or less means no counter. A counter enabled by an earlier config is
        // not turned off here.
        if (schemaField.getMaxLength() > 0) {
            textInputLayout.setCounterEnabled(true);
            textInputLayout.setCounterMaxLength(schemaField.getMaxLength());
        }

        editText.setInputType(schemaField.getFormInputType());
        // The tag holds the field id.
        setTag(schemaField.getId());
    }

    public void setData(Recipient recipient) {
        if (fieldConfig == null) {
            // The config supplies the schema id used to look up this field's value in the
            // recipient.
            throw new RuntimeException("setViewConfiguration should be called before setData calls");
        }

        String fieldValue = recipient.getFieldValueBySchemaId(fieldConfig.getId());
        // Hint animation is on only for a blank value; setValue applies the same rule again.
        textInputLayout.setHintAnimationEnabled(MoneyFormatter.isBlank(fieldValue));
        setValue(fieldValue);
    }

    @Override
    public void setValue(String value) {
        textInputLayout.setHintAnimationEnabled(MoneyFormatter.isBlank(value));
        // A non-blank value hides the optional marker; a blank one leaves it as it was.
        if (!MoneyFormatter.isBlank(value)) {
            optionalText.setVisibility(GONE);
        }
        editText.setText(value);
    }

    public void setError(String error) {
        textInputLayout.setError(error);
    }

    public String getInputValue() {
        return editText.getText().toString();
    }

    @Override
    public boolean isValid() {
        // Checks run in order: max length first, then optional fields pass, then a blank check,
        // then an email pattern for one field id. Example: with max length 5, optional, and text
        // "abcdef", the row fails at the length check before optional is considered.
        if (fieldConfig == null) {
            return false;
        }
        String validationValue = editText.getText().toString();

        if (fieldConfig.getMaxLength() > 0 && validationValue.length() > fieldConfig.getMaxLength()) {
            setError(getContext().getString(R.string.label_empty));
            return false;
        } else if (!fieldConfig.getRequired()) {
            return true;
        }


        if (MoneyFormatter.isBlank(validationValue)) {
            setError(getContext().getString(R.string.error_field_required));
            return false;
        }

        // The pattern check applies only to this field id, and only when required, since optional
        // fields returned above.
        if (fieldConfig.getId().equals("FLD_0Email")) {
            if (!validationValue.matches("^[A-Z0-9a-z\\._%+-]+@([A-Za-z0-9-]+\\.)+[A-Za-z]{2,}$")) {
                setError(getContext().getString(R.string.error_invalid_email));
                return false;
            }
        }

        return true;

    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the layout is toggled; the EditText's own enabled state is left as is.
        textInputLayout.setEnabled(enabled);
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    public void makeReadOnly() {
        // Both the layout and the EditText lose focusability and long-click.
        textInputLayout.setFocusable(false);
        textInputLayout.setLongClickable(false);

        editText.setFocusable(false);
        editText.setLongClickable(false);
        // A null key listener stops typing, but text can still be set from code.
        editText.setKeyListener(null);
    }

    public void setOnTouchListener(Function1<FieldInfo, Unit> onTouchListener) {
        editText.setOnTouchListener((view, motionEvent) -> {
            // Fires on release only. Returning false lets the EditText keep handling the touch
            // itself.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                onTouchListener.invoke(fieldConfig);
            }
            return false;
        });
    }

}
