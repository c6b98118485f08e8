/*
 * Fills the five child fields of a LargePhoneNumberView by id, throwing an error that names the
 * field if a view is missing or of the wrong type. unbind nulls all five and throws if called
 * twice.
 */
package com.velleza.android.ui.customviews;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class LargePhoneNumberView_ViewBinding implements Unbinder {
  private LargePhoneNumberView target;

  public LargePhoneNumberView_ViewBinding(LargePhoneNumberView target, View source) {
    this.target = target;

    target.extension = Utils.findRequiredViewAsType(source, R.id.extension, "field 'extension'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.flag = Utils.findRequiredViewAsType(source, R.id.phone_number_flag, "field 'flag'", ImageView.class);
    // The two underlines are stored as plain Views, so only their presence is checked, not their
    // type.
    target.underline = Utils.findRequiredView(source, R.id.underline, "field 'underline'");
    target.errorUnderline = Utils.findRequiredView(source, R.id.error_underline, "field 'errorUnderline'");
  }

  @Override
  public void unbind() {
    LargePhoneNumberView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.extension = null;
    target.phoneNumber = null;
    target.flag = null;
    target.underline = null;
    target.errorUnderline = null;
  }
}
