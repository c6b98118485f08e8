/*
 * Connects ContactUsVerificationActivity to its inflated layout. Once the base class has bound its
 * own views, the constructor looks up the toolbar and the three form field views by id and type,
 * and adds a debounced click listener that sends done_button clicks to onDoneButtonClick. unbind
 * reverses this by clearing the activity's fields and the listener before the base class unbinds.
 */
package com.velleza.android.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.ui.customviews.formviews.FieldViewDate;
import com.velleza.android.ui.customviews.formviews.FieldViewNumericString;
import com.velleza.android.ui.customviews.formviews.FieldViewString;

public class ContactUsVerificationActivity_ViewBinding extends MvpActivity_ViewBinding {
    private ContactUsVerificationActivity target;

    /**
     * The done button has no field on the activity, so this reference is kept only so unbind can
     * remove its listener.
     */
    private View doneButtonView;

    public ContactUsVerificationActivity_ViewBinding(ContactUsVerificationActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class; the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.dateFieldView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateFieldView'", FieldViewDate.class);
        target.addressFieldView = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressFieldView'", FieldViewString.class);
        target.phoneFieldView = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneFieldView'", FieldViewNumericString.class);

        doneButtonView = Utils.findRequiredView(source, R.id.done_button, "method 'onDoneButtonClick'");
        doneButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDoneButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        ContactUsVerificationActivity target = this.target;
        // A second call to unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.dateFieldView = null;
        target.addressFieldView = null;
        target.phoneFieldView = null;

        doneButtonView.setOnClickListener(null);
        doneButtonView = null;

        super.unbind();
    }
}
