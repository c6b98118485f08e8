/*
 * Looks up the header, code field and message line of MfaVerificationActivity and routes taps on
 * the resend link to onResendCode. Unbind nulls those fields and removes the click listener, so
 * the released views no longer call into the activity.
 */
package com.velleza.android.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.ui.customviews.CollapsingToolbar;
import com.velleza.android.ui.customviews.SMSCodeView;

public class MfaVerificationActivity_ViewBinding extends MvpActivity_ViewBinding {
    private MfaVerificationActivity target;

    /**
     * Kept only so that unbind can take the listener off the resend view.
     */
    private View viewResendCode;

    public MfaVerificationActivity_ViewBinding(final MfaVerificationActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.headerBarLayout = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'headerBarLayout'", CollapsingToolbar.class);
        target.codeView = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'codeView'", SMSCodeView.class);
        target.messageView = Utils.findRequiredViewAsType(source, R.id.verification_message, "field 'messageView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.resend_code, "method 'onResendCode'");
        viewResendCode = view;
        // The debouncing listener drops taps that arrive in quick succession, so a double tap does
        // not restart verification twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onResendCode();
            }
        });
    }

    @Override
    public void unbind() {
        MfaVerificationActivity target = this.target;
        // A second unbind throws here instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerBarLayout = null;
        target.codeView = null;
        target.messageView = null;

        viewResendCode.setOnClickListener(null);
        viewResendCode = null;

        super.unbind();
    }
}
