/*
 * Reads the phone-error flag from the intent and asks the presenter to show the number, which
 * comes back through showPhoneNumber. The send-code button replaces this screen with the code
 * entry. The cannot-access link goes to the presenter's onContinue, whose answers arrive through
 * navigateToUpdateAccount, closeScreen or showError.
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
import com.velleza.android.kotlin.contactus.ContactUsPresenter;
import com.velleza.android.kotlin.mfa.MfaInstructionsPresenter;
import com.velleza.android.ui.customviews.CollapsingToolbar;

/**
 * Explains the SMS check before the details can be edited ("verify your account"): shows the
 * phone number the code goes to, continues to the code entry, or to the update-account questions
 * when the user cannot get the code.
 */
public class MfaVerificationInstructionsActivity extends MvpActivity implements ContactUsPresenter.ContactUsView {

    @BindView(R.id.header_bar)
    CollapsingToolbar headerBarLayout;

    @BindView(R.id.phone_number_text)
    TextView phoneNumberView;

    MfaInstructionsPresenter instructionsPresenter;

    /**
     * Returned by getPresenter, so this is the presenter that the base class attaches the view to,
     * starts and stops.
     */
    ContactUsPresenter presenter;

    /**
     * With showPhoneError the number is shown with the error that no code could be sent to it.
     */
    public static Intent createIntent(Context context, boolean showPhoneError) {
        Intent intent = new Intent(context, MfaVerificationInstructionsActivity.class);
        // The key must match the one read in initViews.
        intent.putExtra("extra_show_phone_error", showPhoneError);
        return intent;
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
    protected int getLayoutResId() {
        return R.layout.activity_mfa_verification_instructions;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        headerBarLayout.setNavigationClickListener(view -> presenter.sendScreenView());
        headerBarLayout.setTitle(R.string.title_activity_verify_your_account);

        // Defaults to false when the extra is missing, so a start without it shows the number with
        // no error.
        presenter.showPhoneNumber(getIntent().getBooleanExtra("extra_show_phone_error", false));
    }

    @OnClick(R.id.send_code)
    void onSendCode() {
        startActivity(MfaVerificationActivity.createIntent(this));
        // finish() replaces this screen with the code entry instead of stacking the two.
        finish();
    }

    @OnClick(R.id.cant_access_details)
    void onCantAccessDetails() {
        presenter.onContinue();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showPhoneNumber(String phoneNumber) {
        phoneNumberView.setText(phoneNumber);
    }

    @Override
    public void navigateToUpdateAccount(Group group, Questions updateAccountQuestions) {
        // This screen stays open beneath the questions.
        startActivity(ContactUsQuestionsActivity.createIntent(this, group, updateAccountQuestions));
    }

    @Override
    public void showError() {
        // Shown as a long toast rather than in the base class snackbar.
        Toast.makeText(this, R.string.error_something_went_wrong, Toast.LENGTH_LONG).show();
    }
}
