/*
 * Wires the SMS code field to ActivationCodePresenter. A completed code shows the progress bar and
 * is passed to activate. The presenter then answers through hideLoading, or through
 * onCodeActivated, which returns RESULT_OK to the caller and closes the screen. The resend button
 * calls the presenter's sendScreenView again. The toolbar arrow goes through onBackPressed.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.presenters.ActivationCodePresenter;
import com.velleza.android.ui.customviews.SMSCodeView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

/**
 * The wallet onboarding's phone number step: the presenter texts a code when the screen starts,
 * the six digits entered are checked, and a checked code ends the screen with RESULT_OK.
 */
public class SmsVerificationActivity extends MvpActivity implements ActivationCodePresenter.ActivationView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.sms_code)
    SMSCodeView smsCodeView;

    @BindView(R.id.progress_bar)
    SmoothProgressBar progressBar;

    /**
     * Assigned by SmsVerificationActivityInjector.inject.
     */
    ActivationCodePresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, SmsVerificationActivity.class);
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sms_verification;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Extending NoOpListener means only onCodeComplete has to be overridden here.
        smsCodeView.setListener(new SMSCodeView.NoOpListener() {
            @Override
            public void onCodeComplete(String code) {
                // The bar is shown before the request, and hideLoading is the only place here that
                // hides it again.
                progressBar.setVisibility(View.VISIBLE);
                presenter.activate(code);
            }
        });
    }

    @OnClick(R.id.resend_code_button)
    void onResendCodeClick() {
        // Resending reuses the presenter's sendScreenView call.
        presenter.sendScreenView();
    }

    @Override
    public void onCodeActivated() {
        // The caller gets RESULT_OK only after activation. Leaving by back gives the default
        // cancelled result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }
}
