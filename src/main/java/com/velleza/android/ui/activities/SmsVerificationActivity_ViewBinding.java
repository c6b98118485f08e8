/*
 * Binds SmsVerificationActivity's toolbar, code view and progress bar from the root view. It sends
 * clicks on the resend button to onResendCodeClick through a debouncing listener. unbind clears
 * those fields and the listener before the base binding's own unbind, and a second call throws.
 */
package com.velleza.android.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.ui.customviews.SMSCodeView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class SmsVerificationActivity_ViewBinding extends MvpActivity_ViewBinding {
    private SmsVerificationActivity target;

    private View resendCodeButtonView;

    public SmsVerificationActivity_ViewBinding(final SmsVerificationActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.smsCodeView = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'smsCodeView'", SMSCodeView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", SmoothProgressBar.class);

        // The view is kept in a field so unbind can remove its listener.
        resendCodeButtonView = Utils.findRequiredView(source, R.id.resend_code_button, "method 'onResendCodeClick'");
        resendCodeButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onResendCodeClick();
            }
        });
    }

    @Override
    public void unbind() {
        SmsVerificationActivity target = this.target;
        // This rejects a repeated unbind. The local copy keeps the target reachable while its
        // fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.smsCodeView = null;
        target.progressBar = null;

        // The listener is detached before the reference is dropped, so the button no longer
        // reaches the activity.
        resendCodeButtonView.setOnClickListener(null);
        resendCodeButtonView = null;

        super.unbind();
    }
}
