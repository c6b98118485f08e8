/*
 * Screen where the user types the current and a new password. It sends that input to
 * ChangePasswordPresenter, and the presenter answers through the ChangePasswordView methods
 * implemented here. The binding class routes button clicks and the show-passwords switch to
 * onChangePassword and onShowPasswordSwitch, which forward only raw values. The presenter then
 * reports field errors as string resource ids, changes password visibility, or calls
 * onPasswordChanged, which shows a toast and closes the screen. initViews starts with the
 * passwords hidden by asking the presenter, instead of setting the input types itself.
 */
package com.velleza.android.ui.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.calculator.ChangePasswordView;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;
import com.velleza.android.presenters.ChangePasswordPresenter;

public class ChangePasswordActivity extends MvpActivity implements ChangePasswordView {

    @BindView(R.id.nested_scrollview) NestedScrollView nestedScrollView;
    @BindView(R.id.old_password_til) TextInputLayout oldPasswordTextInputLayout;
    @BindView(R.id.old_password) EditText oldPasswordView;
    @BindView(R.id.new_password_til) TextInputLayout newPasswordTextInputLayout;
    @BindView(R.id.new_password) EditText newPasswordView;
    @BindView(R.id.header_bar) CollapsingHeaderBarLayout headerBarLayout;

    /**
     * Presenter this view talks to. initViews and every click handler dereference it, so it must
     * be set before any of them runs.
     */
    ChangePasswordPresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected BasePresenter getPresenter() {
        return getChangePasswordPresenter();
    }

    /**
     * Typed accessor, so getPresenter hands back the same instance that the view methods call
     * directly.
     */
    protected ChangePasswordPresenter getChangePasswordPresenter() {
        return presenter;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        headerBarLayout.setScrollView(nestedScrollView);
        headerBarLayout.setText(getString(R.string.title_activity_change_password));
        headerBarLayout.setBackClickListener(view -> onBackPressed());
        // Hidden is the starting state, and the request goes through the presenter rather than
        // touching the fields here, like the switch handler does.
        presenter.setPasswordsVisible(false);
    }

    @OnClick(R.id.change_password)
    void onChangePassword() {
        // No checks happen here: empty fields are sent as empty strings, and any validation result
        // comes back through the error methods below.
        presenter.changePassword(oldPasswordView.getText().toString(), newPasswordView.getText().toString());
    }

    @Override
    public void onPasswordChanged() {
        Toast.makeText(this, R.string.alert_password_changed, Toast.LENGTH_LONG).show();
        // Ends the screen only after the presenter reports success. On failure the activity stays
        // open with its field errors shown.
        finish();
    }

    @Override
    public void showCurrentPasswordError(int stringResId) {
        // The resource id is turned into text here, so the presenter deals only in ids. The error
        // stays on the layout until it is set again.
        oldPasswordTextInputLayout.setError(getString(stringResId));
    }

    @Override
    public void showNewPasswordError(int stringResId) {
        newPasswordTextInputLayout.setError(getString(stringResId));
    }

    @OnCheckedChanged(R.id.show_passwords)
    protected void onShowPasswordSwitch(boolean checked) {
        presenter.setPasswordsVisible(checked);
    }

    @Override
    public void setPasswordVisible(boolean visible) {
        // Each variation is combined with TYPE_CLASS_TEXT because a variation flag alone does not
        // select the text class. Visible gives TEXT|VISIBLE_PASSWORD and hidden gives
        // TEXT|PASSWORD.
        int type = InputType.TYPE_CLASS_TEXT | (visible
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Both fields get the same type, so the one switch reveals or masks the old and new
        // password together.
        oldPasswordView.setInputType(type);
        newPasswordView.setInputType(type);
        // Changing the input type resets the typeface, so it is applied again
        Typeface newTypeface = ResourcesCompat.getFont(this, R.font.sailec_normal);
        oldPasswordView.setTypeface(newTypeface);
        newPasswordView.setTypeface(newTypeface);
    }
}
