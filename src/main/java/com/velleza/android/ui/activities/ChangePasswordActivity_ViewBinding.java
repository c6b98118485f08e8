/*
 * Wires ChangePasswordActivity's annotated fields and handlers to views inside a source view, and
 * undoes that wiring on unbind. The constructor looks up each required view by id and assigns it
 * into the activity's fields. It attaches listeners that pass the switch state to
 * onShowPasswordSwitch and call onChangePassword on click. Views that carry listeners are also
 * kept in this object's own fields, so unbind can detach them after the activity's references are
 * cleared. The parent binding is set up first through super and released last.
 */
package com.velleza.android.ui.activities;

import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;

public class ChangePasswordActivity_ViewBinding extends MvpActivity_ViewBinding {
  /**
   * Non-null while bound. unbind uses null here to detect a second call.
   */
  private ChangePasswordActivity target;

  private View showPasswordsView;

  private View changePasswordView;

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing or holds another type,
    // so a layout missing any of these views fails at bind time.
    target.oldPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.old_password_til, "field 'oldPasswordTextInputLayout'", TextInputLayout.class);
    target.oldPasswordView = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPasswordView'", EditText.class);
    target.newPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.new_password_til, "field 'newPasswordTextInputLayout'", TextInputLayout.class);
    target.newPasswordView = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPasswordView'", EditText.class);
    target.headerBarLayout = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'headerBarLayout'", CollapsingHeaderBarLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    // The switch is looked up as a plain View and is cast to CompoundButton only when the listener
    // is attached, so a view there that cannot be checked fails at that cast.
    view = Utils.findRequiredView(source, R.id.show_passwords, "method 'onShowPasswordSwitch'");
    showPasswordsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onShowPasswordSwitch(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password, "method 'onChangePassword'");
    changePasswordView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onChangePassword();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPasswordTextInputLayout = null;
    target.oldPasswordView = null;
    target.newPasswordTextInputLayout = null;
    target.newPasswordView = null;
    target.headerBarLayout = null;
    target.nestedScrollView = null;

    ((CompoundButton) showPasswordsView).setOnCheckedChangeListener(null);
    showPasswordsView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;

    super.unbind();
  }
}
