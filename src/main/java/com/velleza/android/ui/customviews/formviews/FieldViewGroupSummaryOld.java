/*
 * A read-only summary field for a group of form fields, which shows the fields' display texts
 * joined with commas in an EditText that cannot be typed into. bind supplies the fields and label
 * and must run before validate, because the field list is stored only there. validate requires
 * non-blank text when any field in the group is required. addError collects errors from outside
 * and marks the view with error styling. The underline and the tooltip-or-error line beneath the
 * text show that error state.
 */
package com.velleza.android.ui.customviews.formviews;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velleza.android.R;
import com.velleza.android.kotlin.api.model.FormField;
import com.velleza.android.kotlin.api.model.FormGroup;
import com.velleza.android.kotlin.common.util.CollectionUtils;
import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.kotlin.forms.FormError;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class FieldViewGroupSummaryOld extends ConstraintLayout {

  /**
   * Passing null to the error setters clears the message, so this name marks the "no error" case
   * at each call site.
   */
  private static final String NO_ERROR = null;

  @BindView(R.id.edit_text) EditText editText;
  @BindView(R.id.underline) View underline;
  @BindView(R.id.tooltip_or_error) TextView tooltipOrError;

  /**
   * Null until bind runs.
   */
  private List<FormField> options;

  /**
   * Filled through addError and emptied whenever bind sets new display text.
   */
  private List<FormError> errors = new ArrayList<>();

  /**
   * Inflates the layout unattached; the cast requires this class as that layout's root element.
   */
  static FieldViewGroupSummaryOld create(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return (FieldViewGroupSummaryOld) inflater.inflate(R.layout.field_view_group_summary_old, parent, false);
  }

  public FieldViewGroupSummaryOld(Context context) {
    super(context);
    setupViews();
  }

  public FieldViewGroupSummaryOld(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupViews();
  }

  public FieldViewGroupSummaryOld(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setupViews();
  }

  /**
   * Each constructor calls this, merging the child views into this layout before ButterKnife binds
   * them. Each instance then gets a generated id for its EditText, so several summaries in one
   * hierarchy do not share the layout's id.
   */
  private void setupViews() {
    inflate(getContext(), R.layout.field_view_group_summary_merge_old, this);
    ButterKnife.bind(this);
    editText.setId(generateViewId());
    disableInput();
  }

  public void bind(FormGroup fieldGroup, List<FormField> fields) {
    this.options = fields;
    editText.setHint(fieldGroup.getLabel());
    setDisplayText(fields);
  }

  public boolean hasText() {
    return !MoneyFormatter.isBlank(editText.getText());
  }

  private void setDisplayText(List<FormField> options) {
    // Fields whose display texts are "Red" and "Large" produce "Red, Large".
    final String text = MoneyFormatter.join(", ", CollectionUtils.map(options, FormField::getDisplayText));
    // Rebinding clears any errors left from earlier, in both the list and the EditText's own
    // error.
    errors.clear();
    editText.setError(NO_ERROR);
    editText.setText(text);
  }

  /**
   * The group counts as required when at least one field's rules say so. A required group with
   * blank text shows the required-field message and returns false. In every other case the error
   * is cleared and the method returns true, including when no field is required and the text is
   * empty.
   */
  public boolean validate() {
    boolean required = false;
    for (FormField field : options) {
      if (field.getRules().isRequired()) {
        required = true;
        break;
      }
    }
    if (required && MoneyFormatter.isBlank(editText.getText().toString())) {
      setError(getContext().getString(R.string.error_field_required));
      return false;
    }
    setError(NO_ERROR);
    return true;
  }

  public void addError(FormError error) {
    errors.add(error);
    // A single space turns on the error styling while the error line stays visually empty; the
    // collected errors stay available through getErrors.
    setError(" ");
  }

  public List<FormError> getErrors() {
    return errors;
  }

  @Override
  public void setOnClickListener(OnClickListener listener) {
    // Click events are passed down to the EditText.
    editText.setOnClickListener(listener);
  }

  /**
   * Null resets the underline and clears the error line. Any other string, even blank, turns on
   * the error underline and red text.
   */
  private void setError(String error) {
    if (error == null) {
      setErrorStyle(false);
      tooltipOrError.setText(NO_ERROR);
    } else {
      setErrorStyle(true);
      tooltipOrError.setText(error);
    }
  }

  private void setErrorStyle(boolean active) {
    if (active) {
      underline.setBackgroundResource(R.drawable.field_underline_error);
      tooltipOrError.setTextColor(ResourcesCompat.getColor(getResources(), R.color.red_error, null));
    } else {
      underline.setBackgroundResource(R.drawable.field_underline_default);
    }
  }

  /**
   * With focus, long click and the key listener all disabled, the EditText takes no typing or
   * paste but still delivers click events.
   */
  void disableInput() {
    editText.setFocusable(false);
    editText.setLongClickable(false);
    editText.setKeyListener(null);
  }
}
