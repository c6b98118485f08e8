/*
 * An email form field that reuses the text field's inflation, binding and change handling and only
 * switches the soft keyboard to an email-address layout once the inherited views are set up.
 */
package com.velleza.android.ui.customviews.formviews;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velleza.android.R;

public class FieldViewEmail extends FieldViewString {

  public FieldViewEmail(Context context) {
    super(context);
  }

  public FieldViewEmail(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FieldViewEmail(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Inflates the email layout without attaching it, so the caller adds the view itself; the cast
   * succeeds only while that layout's root element is this class.
   */
  static FieldViewEmail create2(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return (FieldViewEmail) inflater.inflate(R.layout.field_view_email, parent, false);
  }

  /**
   * Runs from the base class constructor, so the inherited EditText is already bound by the time
   * the keyboard type is changed.
   */
  @Override void initViews() {
    super.initViews();
    // setRawInputType changes only the content type given to the keyboard and keeps the key
    // listener from the layout.
    this.editText.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
  }
}
