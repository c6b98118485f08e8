/*
 * Takes the reset token from the opening link, then the two password fields, and lets the
 * presenter check and submit them. The presenter answers through the view methods: field errors go
 * under the matching input, general errors appear as a toast, invalid input closes the screen, and
 * success returns to StarterActivity. The back button is routed to the presenter as well.
 */
package com.velleza.android.ui.activities;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.presenters.ResetPasswordPresenter;

/**
 * Opened by the password-reset link mailed to the user: the link's token goes to the presenter,
 * then the new password and its confirmation. On success the user logs in again.
 */
public class ResetPasswordActivity extends MvpActivity implements ResetPasswordPresenter.ResetPasswordView {

    @BindView(R.id.new_password_til) TextInputLayout newPasswordTextInputLayout;
    @BindView(R.id.new_password) EditText newPasswordView;
    @BindView(R.id.confirm_password_til) TextInputLayout confirmPasswordTextInputLayout;
    @BindView(R.id.confirm_password) EditText confirmPasswordView;

    ResetPasswordPresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Uri link = getIntent().getData();
        // A launch without data, or a link without a token query parameter, passes null to the
        // presenter.
        presenter.sendResetEmail(link == null ? null : link.getQueryParameter("token"));
    }

    @OnClick(R.id.reset_password)
    void onResetPassword() {
        // Earlier errors are cleared before each attempt, so only errors from the new attempt
        // remain visible.
        newPasswordTextInputLayout.setError(null);
        confirmPasswordTextInputLayout.setError(null);
        presenter.resetPassword(newPasswordView.getText().toString(), confirmPasswordView.getText().toString());
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back closes the screen only when the presenter leads to a view
        // method that calls finish, such as showInvalidInput.
        presenter.cancel();
    }

    @Override
    public void showResetSuccess() {
        Toast.makeText(this, R.string.alert_password_changed, Toast.LENGTH_LONG).show();
        // finish removes this screen so that back from StarterActivity does not return to it.
        startActivity(StarterActivity.createIntent(this));
        finish();
    }

    @Override
    public void showError(int errorId) {
        // errorId is a string resource id shown as a long toast.
        Toast.makeText(this, errorId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showInvalidInput() {
        finish();
    }

    @Override
    public void showPasswordError(int errorId) {
        // The error goes under the new-password field; showConfirmationError does the same for the
        // confirmation field.
        newPasswordTextInputLayout.setError(getString(errorId));
    }

    @Override
    public void showConfirmationError(int errorId) {
        confirmPasswordTextInputLayout.setError(getString(errorId));
    }
}
