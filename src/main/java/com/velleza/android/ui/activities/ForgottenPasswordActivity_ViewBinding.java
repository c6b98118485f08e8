/*
 * Fills the reset screen's input layout, e-mail field and sent notice from the layout and wires
 * the send button to onSendResetEmail. unbind nulls the fields, then removes the listener, then
 * releases the base binding.
 */
package com.velleza.android.ui.activities;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class ForgottenPasswordActivity_ViewBinding extends MvpActivity_ViewBinding {
  private ForgottenPasswordActivity target;

  /**
   * The send button has no field on the activity; this reference exists only so its listener can
   * be removed.
   */
  private View sendResetEmailView;

  public ForgottenPasswordActivity_ViewBinding(final ForgottenPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.email_til, "field 'emailTextInputLayout'", TextInputLayout.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailView'", EditText.class);
    target.emailSentView = Utils.findRequiredViewAsType(source, R.id.email_sent, "field 'emailSentView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_reset_email, "method 'onSendResetEmail'");
    sendResetEmailView = view;
    // Debounced, so a burst of rapid taps does not submit the address repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSendResetEmail();
      }
    });
  }

  @Override
  public void unbind() {
    ForgottenPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeat call fails on the check above.
    this.target = null;

    target.emailTextInputLayout = null;
    target.emailView = null;
    target.emailSentView = null;

    sendResetEmailView.setOnClickListener(null);
    sendResetEmailView = null;

    super.unbind();
  }
}
