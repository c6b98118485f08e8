/*
 * A string field whose text can't be typed. A tap on the input passes the FormField to the
 * listener, but only when a listener is set and the field is bound and not read-only; the chosen
 * Option comes back through setSelectedOption. That call stores the option id as the field value,
 * shows the option's label, clears the error and reports the id to the bindField callback.
 */
package com.velleza.android.ui.customviews.formviews;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velleza.android.R;
import com.velleza.android.kotlin.api.model.FormField;
import com.velleza.android.kotlin.api.model.Option;

/**
 * A country field: a tap asks the listener to pick a country, and the pick comes back through
 * setSelectedOption.
 */
public class FieldViewCountry extends FieldViewString {

  public interface OnOptionSelectedListener {
    void onOptionSelected(FormField field);
  }

  /**
   * Adds no methods; it only gives the same callback a country-specific type.
   */
  public interface CountryListener extends OnOptionSelectedListener {
  }

  private OnOptionSelectedListener listener;

  /**
   * Inflated without attaching to the parent. The layout's root must be a FieldViewCountry or the
   * cast fails.
   */
  static FieldViewCountry inflate4(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return (FieldViewCountry) inflater.inflate(R.layout.field_view_country, parent, false);
  }

  public FieldViewCountry(Context context) {
    super(context);
  }

  public FieldViewCountry(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FieldViewCountry(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override void initViews() {
    super.initViews();
    disableEditing(editText);
    editText.setOnClickListener(v -> {
      // Taps before a field is bound, or on a read-only field, are ignored.
      if (listener != null && fieldModel != null && !fieldModel.isReadOnly()) {
        listener.onOptionSelected(fieldModel);
      }
    });
  }

  public void setListener(OnOptionSelectedListener listener) {
    this.listener = listener;
  }

  /**
   * Stores the option id and shows its label.
   */
  public void setSelectedOption(Option option) {
    // The field must be bound, since fieldModel is used without a null check. The id becomes the
    // value and the label only the shown text.
    fieldModel.setValue(option.getId());
    editText.setText(option.getLabel());
    setError(NO_ERROR_MESSAGE);
    // Only bindField assigns this callback. On the view model path the change is held only in
    // fieldModel and is not revalidated here.
    if (onValueChanged != null) {
      onValueChanged.invoke(option.getId());
    }
  }

  @Override protected void afterTextChange(Editable editable) {
    // The text is the option label, not the value, so it is not written back to the model.
    if (editable.length() > 0) {
      label.setVisibility(VISIBLE);
    }
  }
}
