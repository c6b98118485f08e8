/*
 * Connects the login view from the inflated layout to LoginActivity and releases it again on
 * unbind; the base binding is built first and cleared last.
 */
package com.velleza.android.ui.activities;

import android.view.View;

import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.ui.customviews.LoginScreen;

public class LoginActivity_ViewBinding extends MvpActivity_ViewBinding {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no login_page view of type LoginScreen, so a layout change fails at
    // once.
    target.loginScreen = Utils.findRequiredViewAsType(source, R.id.login_page, "field 'loginScreen'", LoginScreen.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginScreen = null;

    super.unbind();
  }
}
