/*
 * Lists the contact-us questions and groups that the presenter supplies, and routes each tap back
 * to it. initViews sets a default title. When this screen was opened for a group, it hands that
 * group and its questions from the intent to the presenter, then reports the screen view. The
 * presenter answers through the view methods: showQuestions rebuilds the list. A tap then leads to
 * another instance of this screen for a group, or to the date editor or message editor for a
 * question, or to an e-mail.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.app.ActivityUtils;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.questions.Group;
import com.velleza.android.kotlin.api.questions.Question;
import com.velleza.android.kotlin.api.questions.Questions;
import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.presenters.ContactUsPresenter;
import com.velleza.android.ui.viewmodel.QuestionViewModel;

import java.util.List;

/**
 * The contact-us questions, one row per question or group; a group opens this screen again with
 * only its own questions. Also offers an e-mail to customer service.
 */
public class ContactUsQuestionsActivity extends MvpActivity implements ContactUsPresenter.ContactUsView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.questions_container)
    ViewGroup questionsContainer;

    @BindView(R.id.email)
    TextView emailView;

    AnalyticsTracker resourceProvider;
    ContactUsPresenter presenter;
    ScreenTracker dependency;

    public static Intent createIntent(Context context) {
        return new Intent(context, ContactUsQuestionsActivity.class);
    }

    /** The questions of one group, which the screen shows under the group's title. */
    public static Intent createIntent(Context context, Group group, Questions questions) {
        // Starts this same screen; initViews reads the two extras back.
        return createIntent(context)
                .putExtra("extra_group", group)
                .putExtra("extra_questions", questions);
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contact_us_questions;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // This title stays unless the presenter sets another one through setTitle.
        toolbar.setTitle(R.string.title_activity_contact_us);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        Group group = (Group) getIntent().getSerializableExtra("extra_group");
        // Without a group extra, as with the one-argument createIntent, openGroup is not called
        // here.
        if (group != null) {
            presenter.openGroup(group, (Questions) getIntent().getSerializableExtra("extra_questions"));
        }
        presenter.sendScreenView();
    }

    @OnClick(R.id.email_support)
    void onEmailSupportClick() {
        presenter.contactSupport();
    }

    @Override
    public void setTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void showQuestions(List<QuestionViewModel> items) {
        // Each call replaces the rows rather than appending to them, so the presenter can resend
        // the whole list.
        questionsContainer.removeAllViews();
        for (QuestionViewModel item : items) {
            TextView row = (TextView) View.inflate(this, R.layout.list_item_basic, null);
            row.setText(item.getTitle());
            // A row without a question stands for a group.
            row.setOnClickListener(v -> {
                if (item.getQuestion() == null) {
                    presenter.onGroupClicked(item.getId());
                } else {
                    presenter.onQuestionClicked(item.getId());
                }
            });
            questionsContainer.addView(row);
        }
    }

    @Override
    public void showQuestion(Question question) {
        // Questions go to one of two editors; the presenter picks which by calling either this
        // method or showDateQuestion.
        startActivity(ContactUsMessageEditorActivity.createIntent(this, question));
    }

    @Override
    public void showGroup(Group group, Questions questions) {
        startActivity(createIntent(this, group, questions));
    }

    @Override
    public void showError() {
        // Shown through the base activity's message view rather than inline in the list.
        getMessageView().showMessageResource(R.string.error_contact_us_questions);
    }

    @Override
    public void sendEmail(String to, String subject, String message) {
        ActivityUtils.sendEmail(getMessageView(), this, to, subject, message);
    }

    @Override
    public void showDateQuestion(Question question) {
        startActivity(ContactUsDateEditorActivity.createIntent(this, question));
    }

    @Override
    public void setEmail(String email) {
        // The address is formatted into the reply-to line instead of being shown bare.
        emailView.setText(getString(R.string.contact_us_reply_to, email));
    }
}
