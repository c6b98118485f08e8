/*
 * A select form field: a non-editable AutoCompleteTextView opens a dropdown of options on touch
 * and shows each option's label. Two binding paths exist. setViewModel writes the chosen option's
 * id into the field model, validates through the view model and notifies a context listener if one
 * exists. bindField passes the id to the onValueChanged callback. The adapter's filter never
 * narrows the list, so a dropdown position always indexes the bound options list directly.
 */
package com.velleza.android.ui.customviews.formviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.velleza.android.R;
import com.velleza.android.app.KeyboardUtils;
import com.velleza.android.kotlin.api.model.FormField;
import com.velleza.android.kotlin.api.model.Option;
import com.velleza.android.kotlin.forms.FormItemViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FieldViewSelect extends AbsFieldView {

  /**
   * Implemented by a hosting context that wants to hear about selections made through the
   * view-model path.
   */
  public static interface OnOptionSelectedListener {
    void onOptionSelected();
  }

  /**
   * Inflates the select layout unattached; its root element must be this class.
   */
  static FieldViewSelect create(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return (FieldViewSelect) inflater.inflate(R.layout.field_view_select, parent, false);
  }

  @BindView(R.id.autocomplete_textview) AutoCompleteTextView autoCompleteTextView;

  /**
   * Stays null unless the hosting context implements the listener; the view model item click calls
   * it only when set.
   */
  private OnOptionSelectedListener optionListener;

  public FieldViewSelect(Context context) {
    super(context);
    initViews();
  }

  public FieldViewSelect(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public FieldViewSelect(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  /**
   * Merges the child views and binds them, then gives the AutoCompleteTextView a generated id so
   * multiple selects in one hierarchy stay distinct.
   */
  private void initViews() {
    inflate(getContext(), R.layout.field_view_select_merge, this);
    ButterKnife.bind(this);
    autoCompleteTextView.setId(View.generateViewId());
    disableEditing(autoCompleteTextView);
    // Only the context given to the constructor is checked.
    if (getContext() instanceof OnOptionSelectedListener) {
      this.optionListener = (OnOptionSelectedListener) getContext();
    }
  }

  /**
   * Opens the dropdown and hides the keyboard on finger release. Returning false leaves the touch
   * to the view's own handling as well.
   */
  @SuppressWarnings("unused")
  @OnTouch(R.id.autocomplete_textview) boolean showDropdown(View view, MotionEvent event) {
    if(event.getAction() == MotionEvent.ACTION_UP) {
      ((AutoCompleteTextView) view).showDropDown();
      KeyboardUtils.hideKeyboard(view);
    }
    return false;
  }

  @Override public void setViewModel(FormItemViewModel viewModel) {
    super.setViewModel(viewModel);

    if (fieldModel.isReadOnly()) {
      autoCompleteTextView.setEnabled(false);
    }

    updateCharCount(autoCompleteTextView);

    // The same list backs the adapter and the click handler, which is what lets position i be used
    // as an index into it.
    final List<Option> options = fieldModel.getOptions();
    final OptionAdapter optionAdapter = new OptionAdapter(getContext(), R.layout.form_field_spinner_row, options);
    autoCompleteTextView.setAdapter(optionAdapter);
    // On selection the label is shown and any error cleared. The option's id, not its label,
    // becomes the value, then validation runs with the validator set through FieldViewSetters.
    autoCompleteTextView.setOnItemClickListener((adapterView, view, i, l) -> {
      label.setVisibility(VISIBLE);
      setError(NO_ERROR_MESSAGE);
      String selectedValue = options.get(i).getId();
      fieldModel.setValue(selectedValue);
      this.viewModel.validate(validator);
      if (optionListener != null) {
        optionListener.onOptionSelected();
      }
    });
    // Shows the model's display text, with the label as a hint when that text is empty.
    autoCompleteTextView.setText(fieldModel.getDisplayText());
    autoCompleteTextView.setHint(fieldModel.getLabel());
    autoCompleteTextView.setEnabled(!fieldModel.isReadOnly());
  }

  /**
   * Same setup as setViewModel, but the selection is reported only to the callback, with no model
   * write, validation or context listener.
   */
  @Override public void bindField(FormField formField, Function1<? super String, Unit> onValueChanged) {
    super.bindField(formField, onValueChanged);

    if (formField.isReadOnly()) {
      autoCompleteTextView.setEnabled(false);
    }

    updateCharCount(autoCompleteTextView);

    final List<Option> options = formField.getOptions();
    final OptionAdapter optionAdapter = new OptionAdapter(getContext(), R.layout.form_field_spinner_row, options);
    autoCompleteTextView.setAdapter(optionAdapter);
    autoCompleteTextView.setOnItemClickListener((adapterView, view, i, l) -> {
      label.setVisibility(VISIBLE);
      setError(NO_ERROR_MESSAGE);
      String selectedValue = options.get(i).getId();
      // Reports the option id, for example "m" for an option labelled "Medium" with that id.
      this.onValueChanged.invoke(selectedValue);
    });
    autoCompleteTextView.setText(formField.getDisplayText());
    autoCompleteTextView.setHint(formField.getLabel());
    autoCompleteTextView.setEnabled(!formField.isReadOnly());
  }

  /**
   * Renders each row as a TextView showing the option label. It returns a filter that leaves the
   * data unchanged, so typing or selection never reorders or hides options.
   */
  private static class OptionAdapter extends ArrayAdapter<Option> {

    private final List<Option> options;
    private final int rowLayout;

    /**
     * Filtering yields no results and publishes nothing. Only convertResultToString matters:
     * AutoCompleteTextView uses it to put the chosen option's label into the text box.
     */
    final Filter labelFilter = new Filter() {
      @Override protected FilterResults performFiltering(CharSequence charSequence) {
        return null;
      }

      @Override protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
      }

      @Override public CharSequence convertResultToString(Object o) {
        return labelOf(o);
      }

      public String labelOf(Object o) {
        return ((Option)o).getLabel();
      }
    };

    OptionAdapter(Context context, int row, List<Option> options) {
      super(context, row, options);
      this.options =  options;
      this.rowLayout = row;
    }

    /**
     * Reuses convertView when given; the row layout's root must be a TextView for the cast. A null
     * option gives an empty row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

      if (convertView == null) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        convertView = inflater.inflate(rowLayout, parent, false);
      }

      Option option = options.get(position);
      ((TextView)convertView).setText(option != null ? option.getLabel() : null);
      return convertView;
    }

    @Override public Filter getFilter() {
      return labelFilter;
    }
  }
}
