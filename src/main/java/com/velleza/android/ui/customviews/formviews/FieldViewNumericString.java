/*
 * A text form field whose keyboard is switched to numeric input after the inherited text field
 * setup, with all binding and change handling left to the base class.
 */
package com.velleza.android.ui.customviews.formviews;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velleza.android.R;

public class FieldViewNumericString extends FieldViewString {

  public FieldViewNumericString(Context context) {
    super(context);
  }

  public FieldViewNumericString(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FieldViewNumericString(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Inflates the numeric layout unattached; its root element must be this class for the cast to
   * work.
   */
  static FieldViewNumericString create3(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return (FieldViewNumericString) inflater.inflate(R.layout.field_view_numeric_string, parent, false);
  }

  @Override void initViews() {
    super.initViews();
    // Only the keyboard type changes, so the key listener from the layout still decides which
    // characters can be entered.
    this.editText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
  }
}
