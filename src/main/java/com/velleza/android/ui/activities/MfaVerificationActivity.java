/*
 * Runs the SMS code entry. The code view reports each change and the completed code to the
 * presenter, and the resend link restarts verification. The presenter answers through the view
 * methods here: a countdown, an expired code or a send failure appears in the message line. On
 * success this screen replaces itself with the details form for the id it was given. A number that
 * cannot receive codes leads back to the instructions with the phone error shown.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.questions.Group;
import com.velleza.android.kotlin.api.questions.Questions;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.presenters.EnterVerificationCodePresenter;
import com.velleza.android.ui.customviews.CollapsingToolbar;
import com.velleza.android.ui.customviews.SMSCodeView;

/**
 * The SMS check before the details can be edited: a code is sent to the account's phone, and an
 * accepted code opens the details form for the MFA id it gives.
 */
public class MfaVerificationActivity extends MvpActivity implements EnterVerificationCodePresenter.EnterVerificationCodeView {

    @BindView(R.id.header_bar)
    CollapsingToolbar headerBarLayout;

    @BindView(R.id.code_view)
    SMSCodeView codeView;

    @BindView(R.id.verification_message)
    TextView messageView;

    EnterVerificationCodePresenter mfaPresenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, MfaVerificationActivity.class);
    }

    @Override
    protected BasePresenter getPresenter() {
        return mfaPresenter;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mfa_verification;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        headerBarLayout.setNavigationClickListener(view -> onBackPressed());
        headerBarLayout.setTitle(R.string.title_activity_enter_verification_code);
        // Partial input is passed on as it changes; verifyCode is called only from onCodeComplete.
        codeView.setListener(new SMSCodeView.Listener() {
            @Override
            public void onCodeChanged(String fullCodeSoFar) {
                mfaPresenter.onCodeChanged(fullCodeSoFar);
            }

            @Override
            public void onCodeComplete(String code) {
                mfaPresenter.verifyCode(code);
            }
        });

        mfaPresenter.sendScreenView();
    }

    @OnClick(R.id.resend_code)
    void onResendCode() {
        mfaPresenter.restartVerification();
    }

    @Override
    public void showUnexpectedError() {
        Toast.makeText(this, R.string.error_something_went_wrong, Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideProgress() {
        // Hides the loader that MvpActivity gave the presenter in onCreate.
        mfaPresenter.getLoadingView().hideLoading();
    }

    @Override
    public void onVerified(String requestId) {
        // finish() drops the code screen, so going back from the details form does not return to
        // it.
        startActivity(UpdateMyDetailsActivity.createIntent(this, requestId));
        finish();
    }

    @Override
    public void showUpdateAccount(Group updateAccountGroup, Questions followingQuestions) {
        // Unlike onVerified, this leaves the code screen open underneath.
        startActivity(ContactUsQuestionsActivity.createIntent(this, updateAccountGroup, followingQuestions));
    }

    @Override
    public void showCooldown(int seconds) {
        // The seconds fill the placeholder of mfa_code_sent; for example, 30 gives that text with
        // 30 in it.
        messageView.setText(getString(R.string.mfa_code_sent, seconds));
    }

    @Override
    public void showCodeExpired() {
        messageView.setText(R.string.mfa_code_expired);
        // The entered digits are cleared, so the next code starts from an empty field.
        codeView.clear();
    }

    @Override
    public void showSendError() {
        messageView.setText(R.string.mfa_code_not_sent);
    }

    @Override
    public void showInvalidNumber() {
        // true makes the instructions show the number together with the could-not-send error; this
        // screen then finishes.
        startActivity(MfaVerificationInstructionsActivity.createIntent(this, true));
        finish();
    }
}
