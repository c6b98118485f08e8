/*
 * Date field built on the text row. It is made read-only, opens a date picker on each touch
 * release, and keeps the chosen date as a Long next to the formatted text it shows. setValue takes
 * a numeric string. getInputValue returns that number as a string, or null, and never the
 * displayed text, which is also what text-change listeners receive.
 */
package com.velleza.android.ui.customviews.oldformviews;

import android.content.Context;
import android.util.AttributeSet;

import com.velleza.android.app.DateRange;
import com.velleza.android.app.ViewUtils;
import com.velleza.android.kotlin.api.model.FieldInfo;
import com.velleza.android.kotlin.common.util.DateUtils;

import kotlin.Unit;

public class FormFieldDatePicker extends FormFieldEditText{

    /**
     * Picked or set date, and the field's real value; null when nothing valid is set.
     */
    private Long selectedDate;

    public FormFieldDatePicker(Context context) {
        super(context);
    }

    public FormFieldDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormFieldDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after super.onFinishInflate binds editText. Typing is disabled, so the picker is
        // the only way to enter a date.
        makeReadOnly();
        // The FieldInfo argument is ignored; each release opens a new picker.
        setOnTouchListener(field -> setupFocusListener());
    }

    private kotlin.Unit setupFocusListener() {
        // The picker starts at the date parsed from the shown text, or at the default date of
        // birth when the text is empty.
        DateRange params = buildPickerParams(editText.getText().toString(), fieldConfig);
        ViewUtils.showDatePicker(getContext(), params, this::onDateSelected);
        return kotlin.Unit.INSTANCE;
    }

    private kotlin.Unit onDateSelected(Long date, String dateString) {
        // selectedDate is set before the text so that afterTextChange, fired by setText, reports
        // the new date through getInputValue.
        selectedDate = date;
        editText.setText(dateString);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void setValue(String timeStamp) {

        // Hint animation is turned off before text is set programmatically.
        textInputLayout.setHintAnimationEnabled(false);

        String displayText = null;
        // Reset first, so blank or unparsable input leaves both the value and the text empty.
        selectedDate = null;
        try {
            if (!DateUtils.isBlank(timeStamp)) {
                selectedDate = Long.parseLong(timeStamp);
                displayText = DateUtils.formatDate(selectedDate);
            }
        } catch (NumberFormatException exception) {
            // An unparsable string is only logged; the field ends up empty.
            exception.printStackTrace();
        }
        editText.setText(displayText);
    }

    public String getInputValue() {
        return selectedDate == null ? null : selectedDate.toString();
    }

    private static DateRange buildPickerParams(String fieldText, FieldInfo fieldConfig) {
        return DateRange.builder()
                .setDefaultEnd(defaultExpiryDate(fieldConfig))
                .setDefaultStart(defaultDateOfBirth(fieldConfig))
                .setDate(parseDateOrDefault(fieldText))
                .build();
    }

    @SuppressWarnings("ConstantConditions")
    private static Long defaultExpiryDate(FieldInfo fieldConfig) {
        // Only the field with this id gets a default end date; for every other field the picker
        // gets null.
        return fieldConfig.isIdEqualTo("FLD_IDVERIFICATION_ExpiryDate")
                ? Long.valueOf(DateUtils.getDefaultExpiryDate())
                : null;
    }

    @SuppressWarnings("ConstantConditions")
    private static Long defaultDateOfBirth(FieldInfo fieldConfig) {
        return fieldConfig.isIdEqualTo("txtDateOfBirth")
                ? Long.valueOf(DateUtils.getDefaultDateOfBirth())
                : null;
    }

    private static Long parseDateOrDefault(String fieldText) {
        // Empty text always starts the picker at the default date of birth, whatever the field.
        if(fieldText.isEmpty()) {
            return DateUtils.getDefaultDateOfBirth();
        } else {
           return DateUtils.parseDate(fieldText);
        }
    }

}
