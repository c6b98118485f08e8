/*
 * Looks up each of the phone field's six child views by id in the given source view and stores it
 * in the matching field of the target. The lookup fails if a view is missing or has the wrong
 * type. unbind nulls those fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.velleza.android.ui.customviews.oldformviews;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class FormFieldPhone_ViewBinding implements Unbinder {
    private FormFieldPhone target;

    public FormFieldPhone_ViewBinding(FormFieldPhone target, View source) {
        this.target = target;

        target.label = Utils.findRequiredViewAsType(source, R.id.phone_field_label, "field 'label'", TextView.class);
        target.dialCode = Utils.findRequiredViewAsType(source, R.id.phone_field_dial_code, "field 'dialCode'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.phone_field_number, "field 'number'", EditText.class);
        target.errorText = Utils.findRequiredViewAsType(source, R.id.phone_field_error, "field 'errorText'", TextView.class);
        target.lengthLimitTextView = Utils.findRequiredViewAsType(source, R.id.phone_field_length_limits, "field 'lengthLimitTextView'", TextView.class);
        // The underline is kept as a plain View because only its background and height are ever
        // changed.
        target.underline = Utils.findRequiredView(source, R.id.phone_field_underline, "field 'underline'");
    }

    @Override
    public void unbind() {
        FormFieldPhone target = this.target;
        // The target reference works as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.label = null;
        target.dialCode = null;
        target.number = null;
        target.errorText = null;
        target.lengthLimitTextView = null;
        target.underline = null;
    }
}
