/*
 * The basic text form field, and the parent of the email, numeric, password and phone fields,
 * which change its setup through initViews. It can be bound through a view model (setViewModel) or
 * a field plus value callback (bindField); both set hint, text, read-only state and an optional
 * length cap. Text changes update the character count and label, write the text into the field
 * model and also send it to the callback when one is set. Losing focus restores the label hint
 * and, when a view model exists, validates and refreshes.
 */
package com.velleza.android.ui.customviews.formviews;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.velleza.android.R;
import com.velleza.android.kotlin.api.model.FormField;
import com.velleza.android.kotlin.api.model.Rules;
import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.kotlin.forms.FormItemViewModel;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FieldViewString extends AbsFieldView {

  /**
   * Inflates the string layout unattached; its root element must be this class.
   */
  static FieldViewString create(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return (FieldViewString) inflater.inflate(R.layout.field_view_string, parent, false);
  }

  public EditText getEditText() {
    return editText;
  }

  @BindView(R.id.edit_text) EditText editText;

  public FieldViewString(Context context) {
    super(context);
    initViews();
  }

  public FieldViewString(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public FieldViewString(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  /**
   * Called from every constructor and overridden by subclasses, which therefore run before their
   * own constructor bodies. Each instance's EditText gets a generated id so several fields in one
   * hierarchy do not share the layout id.
   */
  void initViews() {
    inflate(getContext(), R.layout.field_view_string_merge, this);
    ButterKnife.bind(this);
    this.editText.setId(View.generateViewId());
  }

  /**
   * setText here fires the text watcher, so afterTextChange runs with the model's display text
   * during binding.
   */
  @Override public void setViewModel(FormItemViewModel viewModel) {
    super.setViewModel(viewModel);
    if (fieldModel.isReadOnly()) {
      editText.setEnabled(false);
    }
    this.editText.setHint(fieldModel.getLabel());
    this.editText.setText(fieldModel.getDisplayText());
    final Rules rules = this.fieldModel.getRules();
    // Only a positive maximum adds a length cap; a max length of 50 stops input at 50 characters,
    // while null or 0 leaves the filters as they are.
    if (rules.getMaxLength() != null && rules.getMaxLength() > 0) {
      this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(rules.getMaxLength())});
    }
    // The final enabled state is always the inverse of read-only.
    updateCharCount(editText);
    this.editText.setEnabled(!fieldModel.isReadOnly());
  }

  /**
   * Same steps as setViewModel, reading from the given field instead of the view model.
   */
  @Override public void bindField(FormField formField, Function1<? super String, Unit> onValueChanged) {
    super.bindField(formField, onValueChanged);

    if (formField.isReadOnly()) {
      editText.setEnabled(false);
    }
    this.editText.setHint(formField.getLabel());
    this.editText.setText(formField.getDisplayText());
    final Rules rules = formField.getRules();
    if (rules.getMaxLength() != null && rules.getMaxLength() > 0) {
      this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(rules.getMaxLength())});
    }
    updateCharCount(editText);
    this.editText.setEnabled(!formField.isReadOnly());
  }

  /**
   * Runs after every edit, including setText during binding. The label is shown once text is
   * non-empty. The model value is written before the optional callback gets the same string.
   */
  @OnTextChanged(value = R.id.edit_text, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED) protected void afterTextChange(Editable editable) {
    if (editable.toString().length() >= 0) {
      updateReadOnlyState();
    }

    if (editable.toString().length() > 0 && this.label.getVisibility() != View.VISIBLE) {
      label.setVisibility(VISIBLE);
    }
    fieldModel.setValue(this.editText.getText().toString());
    if (onValueChanged != null) {
      onValueChanged.invoke(this.editText.getText().toString());
    }
  }

  /**
   * Shows the character count only when tooltips are enabled and a positive maximum length is set;
   * 12 characters against a maximum of 50 gives "12 / 50".
   */
  void updateReadOnlyState() {
    if (!this.tooltipsEnabled) return;
    final Rules rules = this.fieldModel.getRules();
    if (rules.getMaxLength() != null && rules.getMaxLength() > 0) {

      String charCount = String.format(Locale.getDefault(), "%d / %d",
              this.editText.getText().toString().length(), rules.getMaxLength());
      charCountOrOptionalLabel.setText(charCount);
    }
  }

  /**
   * Focus events that arrive before any field model is bound are ignored.
   */
  @OnFocusChange(R.id.edit_text) void onFocusChanged(boolean hasFocus) {
    if (this.fieldModel == null) return;
    // Gaining focus shows the label, active underline, tooltip and count, and uses the placeholder
    // as hint.
    if (hasFocus) {
      label.setVisibility(VISIBLE);
      underline.setBackgroundResource(R.drawable.field_underline_active);
      updateTooltip();
      updateReadOnlyState();
      editText.setHint( fieldModel.getPlaceholder());
    } else {
      // The floating label is hidden again only when the field is left blank.
      if (MoneyFormatter.isBlank(editText.getText().toString())) {
        label.setVisibility(INVISIBLE);
      }
      underline.setBackgroundResource(R.drawable.field_underline_default);
      updateCharCount(this.editText);
      editText.setHint( fieldModel.getLabel());
      // Without a view model, as with bindField binding, no validation runs on focus loss.
      if (this.viewModel == null) {
        isContainer();
        return;
      }
      // Validation runs before refresh so the refreshed view shows the new result.
      this.viewModel.validate(this.validator);
      refresh();
    }
  }
}
