/*
 * A login view that collects an email and a password and passes every user action to an injected
 * LoginPresenter, which answers through the LoginView methods by starting activities or adding a
 * call-to-action layout. Views are bound and the presenter is injected in onFinishInflate, so
 * initialize must run after inflation; it gives the presenter its error handler, loader and this
 * view, then sends the screen view. Attaching to the window starts the presenter, and detaching
 * clears its disposables and destroys it. The sign-up and login button handlers are optional
 * bindings, and inflateCta binds again so buttons it adds get their handlers.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;
import butterknife.Optional;

import com.velleza.android.App;
import com.velleza.android.R;
import com.velleza.android.kotlin.api.model.AuthToken;
import com.velleza.android.kotlin.common.error.ErrorHandler;
import com.velleza.android.presenters.LoginPresenter;
import com.velleza.android.ui.activities.ForgottenPasswordActivity;
import com.velleza.android.ui.activities.OldRegistrationActivity;
import com.velleza.android.ui.activities.SetPinActivity;
import com.velleza.android.ui.activities.SignupActivity;

public class LoginScreen extends RelativeLayout implements LoginPresenter.LoginView {

    /**
     * Set by the app component in onFinishInflate, so it stays null before inflation finishes and
     * in the layout preview.
     */
    @Inject LoginPresenter presenter;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.email) EditText emailField;
    @BindView(R.id.password) EditText passwordField;

    public LoginScreen(Context context) {
        super(context);
    }

    public LoginScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs ,defStyleAttr);
    }

    /**
     * A null homeClickListener removes the toolbar's navigation icon instead of leaving it without
     * a handler.
     */
    public void initialize(ErrorHandler errorHandler, ProgressDialogLoader loader, OnClickListener homeClickListener) {
        presenter.setErrorPresenter(errorHandler);
        presenter.setLoadingView(loader);
        if (homeClickListener != null) {
            toolbar.setNavigationOnClickListener(homeClickListener);
        } else {
            toolbar.setNavigationIcon(null);
        }
        presenter.setView(this);
        presenter.sendScreenView();
        // Setting a password input type switches the field to a monospace typeface, so the custom
        // font is applied after it and not before.
        passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Typeface font = ResourcesCompat.getFont(getContext(), R.font.sailec_normal);
        passwordField.setTypeface(font);

    }

    /**
     * Only clears the presenter's disposables; the presenter keeps its view and is not destroyed,
     * unlike on detach.
     */
    public void pausePresenter() {
        presenter.clearDisposables();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout preview skips binding and injection, so presenter stays null there and
        // onAttachedToWindow returns early for the same reason.
        if (isInEditMode()) {
            return;
        }
        ButterKnife.bind(this);
        ((App)getContext().getApplicationContext()).getComponent().inject(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }
        presenter.onStart();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.clearDisposables();
        presenter.onDestroy();
    }

    @OnClick(R.id.forgot_password) void forgottenPassword() {
        presenter.openForgottenPassword();
    }

    @Optional
    @OnClick(R.id.sign_up_button) public void onSignUpButtonClick() {
        // True when either field has any text, including spaces because nothing is trimmed here;
        // for example email "a@b" with an empty password gives true.
        boolean isUserInputLeft = !emailField.getText().toString().isEmpty() ||
                                  !passwordField.getText().toString().isEmpty();
        presenter.handleSenderSignup(isUserInputLeft);
    }

    @Optional
    @OnClick(R.id.login_button) public void onLoginButtonClick() {
        // Only the email is trimmed, so leading or trailing spaces in a password are sent as
        // typed.
        presenter.login(emailField.getText().toString().trim(), passwordField.getText().toString());
    }

    /**
     * Tapping either field, or any edit before it is applied, lets the presenter reset a failed
     * login.
     */
    @OnClick({R.id.email, R.id.password}) void onFieldClicked() {
        presenter.retryLogin();
    }

    @OnTextChanged(value = {R.id.email, R.id.password}, callback = OnTextChanged.Callback.BEFORE_TEXT_CHANGED) void onFieldTextChanged() {
        presenter.retryLogin();
    }

    /**
     * Only the Done action logs in, and returning false leaves the event unconsumed so the
     * keyboard's default handling still runs.
     */
    @OnEditorAction(R.id.password) boolean onPasswordFieldKeyboardEnterPress(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            presenter.login(emailField.getText().toString().trim(), passwordField.getText().toString());
        }
        return false;
    }

    @Override
    public void showForgottenPassword() {
        getContext().startActivity(ForgottenPasswordActivity.createIntent(getContext()));
    }

    @Override
    public void showSenderSignup() {
        getContext().startActivity(SignupActivity.createIntent(getContext()));
    }

    @Override
    public void showOldRegistration() {
        getContext().startActivity(OldRegistrationActivity.createIntent(getContext()));
    }

    @Override
    public void showUser(AuthToken authToken) {
        // The password is cleared before leaving, so it is gone if the user comes back to this
        // screen.
        passwordField.setText("");
        getContext().startActivity(SetPinActivity.createIntent(getContext(), authToken));
    }

    @Override
    public void showLoginScreen() {
        inflateCta(R.layout.login_screen_cta_v1);
    }

    @Override
    public void showRegisterScreen() {
        inflateCta(R.layout.login_screen_cta_v2);
    }

    // Adds the call-to-action layout and rebinds the views it brings in.
    private void inflateCta(int ctaLayout) {
        final ViewGroup mainContent = findViewById(R.id.main_content);
        LayoutInflater.from(getContext()).inflate(ctaLayout, mainContent, true);
        // Binds again so buttons in the new layout get their click handlers; fields found before
        // are bound anew as well.
        ButterKnife.bind(this);
    }
}
