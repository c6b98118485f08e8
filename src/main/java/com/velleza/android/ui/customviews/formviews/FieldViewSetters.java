/*
 * Assigns two package-level collaborators of a field view from outside its package: the string
 * resolver stored as utility and the validator used when a field validates through its view model.
 */
package com.velleza.android.ui.customviews.formviews;

import com.velleza.android.kotlin.common.platform.StringResolver;
import com.velleza.android.kotlin.forms.FieldValidator;

public final class FieldViewSetters {

  /**
   * Stores the resolver in the view's utility field.
   */
  public static void setListener(AbsFieldView $this, StringResolver stringResolver) {
    $this.utility = stringResolver;
  }

  /**
   * Stores the validator that the select and text fields pass to viewModel.validate.
   */
  public static void setModel(AbsFieldView $this, FieldValidator validator) {
    $this.validator = validator;
  }
}
