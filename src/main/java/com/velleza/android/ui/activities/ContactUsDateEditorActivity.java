/*
 * Answers one contact-us question with a date. The Question comes in the intent extra and goes to
 * presenter.loadQuestion. The presenter answers with showAnswerField, which binds the date field
 * so every change is stored on the FormField and sent to setAnswerText. The send button calls
 * sendScreenView and the e-mail button calls onContactSupport. The result of the verification
 * screen comes back through onActivityResult and is submitted as an Answer.Confirmation.
 * showQuestionAnswered replaces this screen with ContactUsConfirmationActivity.
 */
package com.velleza.android.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.app.ActivityUtils;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.model.FormField;
import com.velleza.android.kotlin.api.questions.Answer;
import com.velleza.android.kotlin.api.questions.Question;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.presenters.CustomerServiceQuestionPresenter;
import com.velleza.android.ui.customviews.formviews.FieldViewDate;

import kotlin.Unit;

/**
 * A contact-us question answered with a date; a question that asks for an identity check opens
 * ContactUsVerificationActivity before the answer is sent.
 */
public class ContactUsDateEditorActivity extends MvpActivity implements CustomerServiceQuestionPresenter.View {

    /**
     * Request code for the verification screen; results for other codes are ignored.
     */
    private static final int REQUEST_CONFIRMATION = 1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.date)
    FieldViewDate dateFieldView;

    CustomerServiceQuestionPresenter presenter;

    public static Intent createIntent(Context context, Question question) {
        Intent intent = new Intent(context, ContactUsDateEditorActivity.class);
        // initViews reads the question under this same key.
        intent.putExtra("extra_question", question);
        return intent;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contact_us_date_editor;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The toolbar's navigation arrow behaves like the back key.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        presenter.loadQuestion((Question) getIntent().getSerializableExtra("extra_question"));
    }

    @OnClick(R.id.send)
    void onSendClick() {
        presenter.sendScreenView();
    }

    @OnClick(R.id.email_support)
    void onEmailSupportClick() {
        presenter.onContactSupport();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the check was cancelled, the result was not OK, or no data came back, nothing is
        // submitted.
        if (requestCode == REQUEST_CONFIRMATION && resultCode == Activity.RESULT_OK && data != null) {
            presenter.submitAnswer((Answer.Confirmation) data.getSerializableExtra("result_answer_confirmation"));
        }
    }

    @Override
    public void showQuestionAnswered(Question question) {
        startActivity(ContactUsConfirmationActivity.createIntent(this));
        // Finishing means that back from the confirmation screen does not return to this editor.
        finish();
    }

    @Override
    public void showAnswerField(String label, FormField answerField) {
        toolbar.setTitle(label);
        // The value is written to the field first, and the presenter then reads it back with
        // getValue. Unit.INSTANCE is returned because the listener is a Kotlin function that
        // returns Unit.
        dateFieldView.bindField(answerField, value -> {
            answerField.setValue(value);
            presenter.setAnswerText(answerField.getValue());
            return Unit.INSTANCE;
        });
    }

    @Override
    public void showConfirmationRequired(Question question) {
        startActivityForResult(ContactUsVerificationActivity.createIntent(this, question), REQUEST_CONFIRMATION);
    }

    @Override
    public void showSubmitError() {
        getMessageView().showMessageResource(R.string.error_contact_us_submit);
    }

    @Override
    public void showAnswerRequired() {
        // The error is shown on the date field itself, not as a screen message.
        dateFieldView.setError(R.string.error_contact_us_date_required);
    }

    @Override
    public void showEmailComposer(String email, String firstname, String lastname, String subject) {
        // The name is joined with one space, and a null part becomes the text "null" through
        // string concatenation.
        ActivityUtils.sendEmail(getMessageView(), this, email, subject, firstname + " " + lastname);
    }
}
