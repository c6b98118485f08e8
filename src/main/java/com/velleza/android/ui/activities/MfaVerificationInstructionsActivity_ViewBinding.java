/*
 * Binds the header and phone number text of MfaVerificationInstructionsActivity and wires the
 * send-code and cannot-access views to onSendCode and onCantAccessDetails. Both click views are
 * kept in fields so that unbind can take their listeners off before nulling the activity's fields
 * and calling the base unbind.
 */
package com.velleza.android.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.ui.customviews.CollapsingToolbar;

public class MfaVerificationInstructionsActivity_ViewBinding extends MvpActivity_ViewBinding {
    private MfaVerificationInstructionsActivity target;

    private View viewSendCode;

    private View viewCantAccessDetails;

    public MfaVerificationInstructionsActivity_ViewBinding(final MfaVerificationInstructionsActivity target, View source) {
        super(target, source);

        this.target = target;

        // One local is reused for each click view; its value is copied into the matching field
        // before the next lookup overwrites it.
        View view;
        target.headerBarLayout = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'headerBarLayout'", CollapsingToolbar.class);
        target.phoneNumberView = Utils.findRequiredViewAsType(source, R.id.phone_number_text, "field 'phoneNumberView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.send_code, "method 'onSendCode'");
        viewSendCode = view;
        // Debounced, so a rapid second tap does not open the code screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSendCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.cant_access_details, "method 'onCantAccessDetails'");
        viewCantAccessDetails = view;
        // Same debouncing for the cannot-access link, so onContinue is not triggered twice by one
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCantAccessDetails();
            }
        });
    }

    @Override
    public void unbind() {
        MfaVerificationInstructionsActivity target = this.target;
        // Throws on a second call; after the first call target is null and the fields are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerBarLayout = null;
        target.phoneNumberView = null;

        viewSendCode.setOnClickListener(null);
        viewSendCode = null;
        viewCantAccessDetails.setOnClickListener(null);
        viewCantAccessDetails = null;

        super.unbind();
    }
}
