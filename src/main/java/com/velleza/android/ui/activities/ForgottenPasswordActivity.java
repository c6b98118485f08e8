/*
 * Collects an e-mail address for a password reset and shows the presenter's verdict. A tap on send
 * clears any earlier error and passes the trimmed address to the presenter. The presenter answers
 * with showError, giving a message resource, or with showEmailSent.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.presenters.ForgotPasswordPresenter;

/**
 * Asks for a password reset: the e-mail address goes to the presenter, which checks it and has the
 * reset link sent.
 */
public class ForgottenPasswordActivity extends MvpActivity implements ForgotPasswordPresenter.ForgotPasswordView {

    @BindView(R.id.email_til) TextInputLayout emailTextInputLayout;
    @BindView(R.id.email) EditText emailView;
    @BindView(R.id.email_sent) TextView emailSentView;

    ForgotPasswordPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, ForgottenPasswordActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forgotten_password;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @OnClick(R.id.send_reset_email)
    void onSendResetEmail() {
        // Clears the last error first, so a stale message does not stay under the field when the
        // new address passes.
        emailTextInputLayout.setError(null);
        // Surrounding spaces are trimmed; an empty field still reaches the presenter, as an empty
        // string.
        presenter.submitEmail(emailView.getText().toString().trim());
    }

    @Override
    public void showEmailSent() {
        // The notice is only shown and never hidden here, so it stays visible after a later error.
        emailSentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(int messageRes) {
        emailTextInputLayout.setError(getString(messageRes));
    }
}
