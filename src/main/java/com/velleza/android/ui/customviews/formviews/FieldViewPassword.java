/*
 * A password form field built on the text field: it masks what is displayed and skips text-change
 * handling until a field model exists. The value passed on to the model or callback is still the
 * unmasked text.
 */
package com.velleza.android.ui.customviews.formviews;

import android.content.Context;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velleza.android.R;

public class FieldViewPassword extends FieldViewString {

  public FieldViewPassword(Context context) {
    super(context);
  }

  public FieldViewPassword(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FieldViewPassword(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Inflates the password layout unattached; the cast requires this class as its root element.
   */
  static FieldViewPassword create4(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return (FieldViewPassword) inflater.inflate(R.layout.field_view_password, parent, false);
  }

  @Override void initViews() {
    super.initViews();
    // Masking affects only how the text is drawn; getText still returns the typed characters.
    this.editText.setTransformationMethod(new PasswordTransformationMethod());
  }

  @Override
  protected void afterTextChange(Editable editable) {
    // Text changes before a field model is bound are ignored.
    if (fieldModel == null) {
      return;
    }
    super.afterTextChange(editable);

  }
}
