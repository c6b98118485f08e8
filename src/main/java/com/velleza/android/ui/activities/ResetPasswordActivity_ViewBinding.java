/*
 * Binds the two password inputs and their TextInputLayouts to ResetPasswordActivity and sends taps
 * on the reset button to onResetPassword. unbind clears the fields, detaches the button's listener
 * and then releases the base binding.
 */
package com.velleza.android.ui.activities;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class ResetPasswordActivity_ViewBinding extends MvpActivity_ViewBinding {
  private ResetPasswordActivity target;

  /**
   * Kept only so unbind can detach the button's listener.
   */
  private View resetPasswordView;

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if its id is missing or the view has another
    // type.
    target.newPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.new_password_til, "field 'newPasswordTextInputLayout'", TextInputLayout.class);
    target.newPasswordView = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPasswordView'", EditText.class);
    target.confirmPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.confirm_password_til, "field 'confirmPasswordTextInputLayout'", TextInputLayout.class);
    target.confirmPasswordView = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPasswordView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset_password, "method 'onResetPassword'");
    resetPasswordView = view;
    // Debounced, so a quick double tap submits the passwords only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResetPassword();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPasswordTextInputLayout = null;
    target.newPasswordView = null;
    target.confirmPasswordTextInputLayout = null;
    target.confirmPasswordView = null;

    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;

    super.unbind();
  }
}
