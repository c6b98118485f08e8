/*
 * A string field filled only through a DatePickerDialog. The picker opens on the day of the
 * current value, or today, limited by the rules' min and max dates. The picked day becomes
 * midnight UTC in epoch seconds, which is stored as the field value and shown through
 * DateUtils.formatDate. On the view model path the value is revalidated; on the bindField path it
 * is reported to the callback.
 */
package com.velleza.android.ui.customviews.formviews;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velleza.android.R;
import com.velleza.android.kotlin.api.model.Rules;
import com.velleza.android.kotlin.common.util.DateUtils;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * A date field: a tap opens a date picker bounded by the field's min and max date. The value is
 * the picked day in seconds since the epoch (UTC); the field shows it formatted.
 */
public class FieldViewDate extends FieldViewString {

  static FieldViewDate inflate5(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return (FieldViewDate) inflater.inflate(R.layout.field_view_date, parent, false);
  }

  public FieldViewDate(Context context) {
    super(context);
  }

  public FieldViewDate(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FieldViewDate(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override void initViews() {
    super.initViews();
    disableEditing(editText);
    editText.setOnClickListener(v -> {
      if (fieldModel != null && !fieldModel.isReadOnly()) {
        showPicker();
      }
    });
  }

  private void showPicker() {
    // UTC here and in setDate, so reading back the stored seconds gives the same calendar day that
    // was picked.
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    String value = fieldModel.getValue();
    if (value != null && !value.trim().isEmpty()) {
      // The value is epoch seconds; for example "86400" becomes 86 400 000 ms, which is 2 January
      // 1970 in UTC. A non-numeric value makes Long.parseLong throw.
      calendar.setTimeInMillis(TimeUnit.SECONDS.toMillis(Long.parseLong(value.trim())));
    }
    // Calendar's month is zero-based, as DatePickerDialog expects, so it is passed on unchanged.
    DatePickerDialog dialog = new DatePickerDialog(getContext(), (picker, year, month, day) -> setDate(year, month, day),
        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    Rules rules = fieldModel.getRules();
    // Each limit applies only when the rules give that bound.
    if (rules.getMinDate() != null) {
      dialog.getDatePicker().setMinDate(rules.getMinDate().getTime());
    }
    if (rules.getMaxDate() != null) {
      dialog.getDatePicker().setMaxDate(rules.getMaxDate().getTime());
    }
    dialog.show();
  }

  void setDate(int year, int month, int day) {
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    // clear() zeroes the time of day from getInstance. Without it the current hour and minute
    // would be added to the stored seconds.
    calendar.clear();
    calendar.set(year, month, day);
    // Example: year 1970, month 0, day 2 gives 86 400 000 ms, stored as "86400".
    String seconds = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(calendar.getTimeInMillis()));
    fieldModel.setValue(seconds);
    editText.setText(DateUtils.formatDate(seconds));
    setError(NO_ERROR_MESSAGE);
    // validate sets the view model's error, and refresh re-runs setViewModel to show it in place
    // of the error just cleared.
    if (viewModel != null) {
      viewModel.validate(validator);
      refresh();
    }
    if (onValueChanged != null) {
      onValueChanged.invoke(seconds);
    }
  }

  @Override protected void afterTextChange(Editable editable) {
    // The text is the formatted date, not the value, so it is not written back to the model.
    if (editable.length() > 0) {
      label.setVisibility(VISIBLE);
    }
  }
}
