/*
 * Edits the message that answers one contact-us question. initViews hands the Question from the
 * intent to presenter.loadQuestion and sends a screen view. It then saves every text change
 * through saveAnswer and reports focus changes to onHintRequested. The presenter fills the screen
 * through showDetails, showTransaction, showHint and showEmpty. Two request codes route the
 * results: the verification screen returns an Answer.Confirmation, which is submitted with the
 * current text, and the transactions screen returns a Transaction for onTransactionSelected.
 * showConfirmationRequired replaces this screen with ContactUsConfirmationActivity.
 */
package com.velleza.android.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.airtime.Transaction;
import com.velleza.android.app.ActivityUtils;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.questions.Answer;
import com.velleza.android.kotlin.api.questions.Question;
import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.presenters.TransactionContactPresenter;
import com.velleza.android.ui.viewmodel.MessageEditorViewModel;

/**
 * The message for a contact-us question, with the transfer it is about for transfer questions.
 * The text is kept as a draft per question while it is typed; a question that asks for an
 * identity check opens ContactUsVerificationActivity before the message is sent.
 */
public class ContactUsMessageEditorActivity extends MvpActivity implements TransactionContactPresenter.View {

    /**
     * The two request codes must differ, because onActivityResult tells the results apart only by
     * these values.
     */
    private static final int REQUEST_CONFIRMATION = 1;
    private static final int REQUEST_TRANSACTION = 2;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.notice)
    TextView noticeView;

    @BindView(R.id.message)
    EditText messageView;

    @BindView(R.id.hint)
    TextView hintView;

    @BindView(R.id.transaction)
    TextView transactionView;

    @BindView(R.id.email_support)
    View emailSupportView;

    ScreenTracker dependency;
    AnalyticsTracker resourceProvider;
    TransactionContactPresenter presenter;

    public static Intent createIntent(Context context, Question question) {
        Intent intent = new Intent(context, ContactUsMessageEditorActivity.class);
        intent.putExtra("extra_question", question);
        return intent;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contact_us_message_editor;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        presenter.loadQuestion((Question) getIntent().getSerializableExtra("extra_question"));
        presenter.sendScreenView();

        // Watched only after the draft is shown, so every later change is kept as the draft.
        messageView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, so each keystroke is passed to saveAnswer.
                presenter.saveAnswer(s.toString());
            }
        });
        // The presenter is told when focus is gained as well as when it is lost.
        messageView.setOnFocusChangeListener((v, hasFocus) -> presenter.onHintRequested(hasFocus));
    }

    @OnClick(R.id.send)
    void onSendClick() {
        // Sends the text as it is now, with null for the second argument.
        presenter.onSubmitAnswer(messageView.getText().toString(), null);
    }

    @OnClick(R.id.transaction)
    void onTransactionClick() {
        startActivityForResult(ContactUsTransactionsActivity.createIntent(this), REQUEST_TRANSACTION);
    }

    @OnClick(R.id.email_support)
    void onEmailSupportClick() {
        presenter.onEmailSupport();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or missing data ends the method for both request codes.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CONFIRMATION) {
            Answer.Confirmation confirmation = (Answer.Confirmation) data.getSerializableExtra("result_answer_confirmation");
            // The text is read when the verification result comes back, so any edits made since
            // the send press are included.
            presenter.submitAnswer(messageView.getText().toString(), null, confirmation);
        } else if (requestCode == REQUEST_TRANSACTION) {
            presenter.onTransactionSelected((Transaction) data.getSerializableExtra("result_transaction"));
        }
    }

    @Override
    public void showDetails(MessageEditorViewModel viewModel) {
        toolbar.setTitle(viewModel.getTitle());
        noticeView.setText(viewModel.getNotice());
        // The notice is hidden only when it is null; an empty string still leaves the view
        // visible.
        noticeView.setVisibility(viewModel.getNotice() == null ? View.GONE : View.VISIBLE);
        messageView.setHint(viewModel.getMessagePlaceholder());
        messageView.setText(viewModel.getMessageContent());
    }

    @Override
    public void showTransaction(Transaction transaction) {
        // The recipient name fills the string's placeholder, and the view is made visible only
        // once a transaction is shown.
        transactionView.setText(getString(R.string.contact_us_transaction, transaction.getRecipientName()));
        transactionView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showQuestion(Question question) {
        // Verification is started for a result, and the result is handled under
        // REQUEST_CONFIRMATION.
        startActivityForResult(ContactUsVerificationActivity.createIntent(this, question), REQUEST_CONFIRMATION);
    }

    @Override
    public void showSaved() {
        Toast.makeText(this, R.string.contact_us_message_sent, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showConfirmationRequired(Question question) {
        // Finishing means that back from the confirmation screen does not return to this editor.
        startActivity(ContactUsConfirmationActivity.createIntent(this));
        finish();
    }

    @Override
    public void showContactSupport() {
        // The e-mail support button becomes visible only through this call; nothing in this class
        // hides it again.
        emailSupportView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSubmitError() {
        getMessageView().showMessageResource(R.string.error_contact_us_submit);
    }

    @Override
    public void showAnswerRequired() {
        // The error shows on the message field, using the EditText's own error display.
        messageView.setError(getString(R.string.error_contact_us_message_required));
    }

    @Override
    public void showHint(String text) {
        hintView.setText(text);
        hintView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        // Hides the hint; its text is kept until the next showHint call.
        hintView.setVisibility(View.GONE);
    }

    @Override
    public void showEmailComposer(String email, String firstname, String lastname, String subject) {
        // The name is joined with one space, and a null part becomes the text "null".
        ActivityUtils.sendEmail(getMessageView(), this, email, subject, firstname + " " + lastname);
    }
}
