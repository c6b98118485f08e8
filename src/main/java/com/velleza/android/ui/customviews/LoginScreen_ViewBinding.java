/*
 * Wires LoginScreen's fields and handlers to views found under source. The toolbar, both text
 * fields and the forgot-password view are required, and lookup fails if any is missing, while the
 * sign-up and login buttons are looked up plainly and wired only when present. Each text field
 * forwards debounced clicks to onFieldClicked and forwards the before-change step of every edit to
 * onFieldTextChanged; the password field also forwards editor actions. Every wired view and
 * listener is kept so unbind can remove exactly what was added, and a second unbind throws.
 */
package com.velleza.android.ui.customviews;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class LoginScreen_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses it as the flag that bindings are still in place.
   */
  private LoginScreen target;

  private View emailView;

  /**
   * Kept because removing a text watcher needs the same instance that was added.
   */
  private TextWatcher emailTextWatcher;

  private View passwordView;

  private TextWatcher passwordTextWatcher;

  private View forgotPasswordView;

  private View signUpButton;

  private View loginButton;

  public LoginScreen_ViewBinding(final LoginScreen target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The description names every member that needs this view and goes into the failure message
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.email, "field 'emailField', method 'onFieldClicked', and method 'onFieldTextChanged'");
    target.emailField = Utils.castView(view, R.id.email, "field 'emailField'", EditText.class);
    emailView = view;
    // The debouncing listener drops rapid repeat clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFieldClicked();
      }
    });
    emailTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count,
          int after) {
        // Only the before-change step calls the handler, matching the BEFORE_TEXT_CHANGED binding;
        // the other two steps do nothing.
        target.onFieldTextChanged();
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(emailTextWatcher);
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordField', method 'onFieldClicked', method 'onPasswordFieldKeyboardEnterPress', and method 'onFieldTextChanged'");
    target.passwordField = Utils.castView(view, R.id.password, "field 'passwordField'", EditText.class);
    passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFieldClicked();
      }
    });
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The handler's result goes back to the editor, so false leaves the action unconsumed.
        return target.onPasswordFieldKeyboardEnterPress(actionId);
      }
    });
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count,
          int after) {
        target.onFieldTextChanged();
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    forgotPasswordView = Utils.findRequiredView(source, R.id.forgot_password, "method 'forgottenPassword'");
    forgotPasswordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgottenPassword();
      }
    });
    // A plain lookup returns null when the current layout has no such button, leaving the field
    // null so unbind skips it.
    view = source.findViewById(R.id.sign_up_button);
    if (view != null) {
      signUpButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onSignUpButtonClick();
        }
      });
    }
    view = source.findViewById(R.id.login_button);
    if (view != null) {
      loginButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onLoginButtonClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    LoginScreen target = this.target;
    // Calling unbind twice throws here instead of failing on null views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.emailField = null;
    target.passwordField = null;

    // Listeners are removed through the stored view references, since the target's fields were
    // nulled just above.
    emailView.setOnClickListener(null);
    ((TextView) emailView).removeTextChangedListener(emailTextWatcher);
    emailTextWatcher = null;
    emailView = null;
    passwordView.setOnClickListener(null);
    ((TextView) passwordView).setOnEditorActionListener(null);
    ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    if (signUpButton != null) {
      signUpButton.setOnClickListener(null);
      signUpButton = null;
    }
    if (loginButton != null) {
      loginButton.setOnClickListener(null);
      loginButton = null;
    }
  }
}
