/*
 * Fills an SMSCodeView's editTexts list with the six digit fields found under source, in order
 * from digit 1 to digit 6; each field must exist and be an EditText. unbind nulls the list and
 * throws if the binding was already cleared.
 */
package com.velleza.android.ui.customviews;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class SMSCodeView_ViewBinding implements Unbinder {
  private SMSCodeView target;

  public SMSCodeView_ViewBinding(SMSCodeView target, View source) {
    this.target = target;

    // This list order fixes the order of characters in the code the view builds.
    target.editTexts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.sms_code_digit_1, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.sms_code_digit_2, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.sms_code_digit_3, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.sms_code_digit_4, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.sms_code_digit_5, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.sms_code_digit_6, "field 'editTexts'", EditText.class));
  }

  @Override
  public void unbind() {
    SMSCodeView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    target.editTexts = null;
  }
}
