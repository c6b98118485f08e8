/*
 * Holds the state and display logic shared by form field rows. A row is set up in one of two ways.
 * setViewModel takes the label, error and visibility from a FormItemViewModel and tags the view
 * with the field id. bindField uses a bare FormField and reports changes through onValueChanged.
 * The line under the input serves both the tooltip and the error: setError with null restores the
 * default underline and, when tooltips are on, the description, while any other message turns the
 * underline and text red.
 */
package com.velleza.android.ui.customviews.formviews;

import android.app.Application;
import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velleza.android.R;
import com.velleza.android.kotlin.api.model.FormField;
import com.velleza.android.kotlin.common.platform.StringResolver;
import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.kotlin.forms.FieldValidator;
import com.velleza.android.kotlin.forms.FieldView;
import com.velleza.android.kotlin.forms.FormItemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Base of the form field rows: a label above the input, an underline, a slot for the character
 * count or the "Optional" mark, and a line for the tooltip or the error. Subclasses inflate their
 * merge layout into this view and bind it with ButterKnife.
 */
public abstract class AbsFieldView extends FrameLayout implements FieldView {

  /**
   * Passing this to setError clears the error.
   */
  protected static final String NO_ERROR_MESSAGE = null;

  /**
   * Filled by AbsFieldView_ViewBinding and null before binding; every display method below uses
   * these without null checks.
   */
  @BindView(R.id.label) TextView label;
  @BindView(R.id.underline) View underline;
  @BindView(R.id.char_count_or_optional_label) TextView charCountOrOptionalLabel;
  @BindView(R.id.tooltip_or_error) TextView tooltipOrError;

  /**
   * The field being shown, set by setViewModel or bindField. showLabel and updateCharCount read it
   * unchecked, so one of those two calls must come first.
   */
  protected FormField fieldModel;
  /**
   * Null on the bindField path. refresh and updateTooltip test it to tell the two paths apart.
   */
  protected FormItemViewModel viewModel;
  /**
   * Only bindField assigns this; setViewModel leaves any earlier callback in place.
   */
  protected Function1<? super String, Unit> onValueChanged;
  /**
   * Both this and utility stay null in edit mode.
   */
  protected FieldValidator validator;
  protected StringResolver utility;
  /**
   * While false, updateTooltip leaves the line alone, so clearing an error leaves it empty.
   */
  protected boolean tooltipsEnabled;

  public AbsFieldView(Context context) {
    this(context, null);
  }

  public AbsFieldView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AbsFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Edit mode has no application to read strings from.
    if (!isInEditMode()) {
      // The cast holds in a running app, where the application context is the Application.
      utility = new StringResolver((Application) context.getApplicationContext());
      validator = new FieldValidator(utility);
    }
  }

  @Override public void setViewModel(FormItemViewModel viewModel) {
    this.viewModel = viewModel;
    // The field is taken before showLabel, which reads it.
    this.fieldModel = viewModel.getField();
    showLabel();
    setError(viewModel.getErrorMessage());
    setVisibility(viewModel.isShown() ? VISIBLE : GONE);
    // Tagging with the field id lets a container find this row with findViewWithTag.
    setTag(fieldModel.getId());
  }

  /**
   * The legacy path: the field itself is the model and changes go to the callback only.
   */
  @Override public void bindField(FormField formField, Function1<? super String, Unit> onValueChanged) {
    // Dropping the view model makes refresh do nothing and stops updateTooltip from deferring to a
    // stale error.
    this.viewModel = null;
    this.fieldModel = formField;
    this.onValueChanged = onValueChanged;
    showLabel();
    setError(NO_ERROR_MESSAGE);
  }

  private void showLabel() {
    label.setText(fieldModel.getLabel());
    // The hint shows the label while the field is empty, so the label above stays hidden.
    label.setVisibility(MoneyFormatter.isBlank(fieldModel.getDisplayText()) ? INVISIBLE : VISIBLE);
  }

  @Override public void setError(String message) {
    // An identity test against null. An empty string is not null, so it still counts as an error
    // and turns the underline red.
    if (message == NO_ERROR_MESSAGE) {
      underline.setBackgroundResource(R.drawable.field_underline_default);
      // The old error text is cleared first so it does not stay when updateTooltip returns early.
      tooltipOrError.setText(null);
      updateTooltip();
    } else {
      underline.setBackgroundResource(R.drawable.field_underline_error);
      // The red color set here is replaced by the label's color the next time updateTooltip writes
      // the description.
      tooltipOrError.setTextColor(ResourcesCompat.getColor(getResources(), R.color.red_error, null));
      tooltipOrError.setText(message);
    }
  }

  public void setError(int resId) {
    setError(getContext().getString(resId));
  }

  /**
   * Shows the field description under the input when tooltips are on and no error is shown.
   */
  protected void updateTooltip() {
    // Does nothing before a field is bound or while tooltips are off.
    if (!tooltipsEnabled || fieldModel == null) {
      return;
    }
    // A pending view-model error keeps its place on the line instead of the description.
    if (viewModel != null && viewModel.getErrorMessage() != null) {
      return;
    }
    tooltipOrError.setTextColor(label.getCurrentTextColor());
    tooltipOrError.setText(fieldModel.getDescription());
  }

  /**
   * Out of focus the slot marks a field that is not required; the count is shown while typing.
   */
  protected void updateCharCount(TextView input) {
    // Required fields leave the slot empty; any other field shows the optional string.
    if (fieldModel.getRules().isRequired()) {
      charCountOrOptionalLabel.setText(null);
    } else {
      charCountOrOptionalLabel.setText(R.string.optional);
    }
  }

  /**
   * The text can then only be set by code or picked, never typed.
   */
  protected void disableEditing(TextView input) {
    // Without focus no keyboard opens, without a key listener hardware keys have no effect, and
    // without long click no text selection menu appears.
    input.setFocusable(false);
    input.setLongClickable(false);
    input.setKeyListener(null);
  }

  @Override public boolean isContainer() {
    return false;
  }

  @Override public void refresh() {
    // Re-applies the same view model to pick up changed label, error or visibility; on the
    // bindField path it does nothing.
    if (viewModel != null) {
      setViewModel(viewModel);
    }
  }
}
