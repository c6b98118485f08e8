/*
 * Drives a help screen that lists support questions and their groups, lets the user open a
 * question or a group, and offers an email to support. sendScreenView loads the questionnaire
 * together with the user's transactions, drops transaction questions when there are none, caches
 * the result in the serializable state, and renders it through showQuestions, which folds grouped
 * questions into one entry per group. The click handlers read the same cached Questions, and
 * openGroup replaces it, so sendScreenView or openGroup must have filled it before any click
 * arrives.
 */
package com.velleza.android.presenters;

import android.support.v4.util.Pair;

import com.velleza.android.kotlin.api.model.Account;
import com.velleza.android.kotlin.api.questions.Group;
import com.velleza.android.kotlin.api.questions.Question;
import com.velleza.android.kotlin.api.questions.Questions;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.kotlin.common.util.CollectionUtils;
import com.velleza.android.kotlin.questions.QuestionnaireStore;
import com.velleza.android.repositories.TransactionDataSource;
import com.velleza.android.airtime.Transaction;
import com.velleza.android.ui.viewmodel.QuestionViewModel;

import java.io.Serializable;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class ContactUsPresenter extends BasePresenter<ContactUsPresenter.ContactUsView>
        implements StateStore<ContactUsPresenter.ContactUsState> {
    private final QuestionnaireStore questionnaireStore;
    /**
     * Source of the transaction list; here only whether that list is empty matters, through
     * filterTransactions.
     */
    private final TransactionDataSource customerRepository;
    @Getter
    @Setter
    private ContactUsState state;

    ContactUsPresenter(QuestionnaireStore questionnaireStore, TransactionDataSource customerRepository) {
        this.questionnaireStore = questionnaireStore;
        this.customerRepository = customerRepository;
        // A fresh state starts with a null response, which is what makes the first sendScreenView
        // fetch from the stores.
        this.state = new ContactUsState();
        setScreenTrackingParams(ScreenCategory.PROFILE, "/profile/help-support/contact-us/cs-questions");
    }

    /**
     * Show contents of a group
     */
    public void openGroup(Group group, Questions questions) {
        getView().setTitle(group.getTitle());
        // The tracking path ends in the group id lowercased, so ids that differ only in case
        // report as the same screen.
        setScreenTrackingParams(ScreenCategory.PROFILE, "/profile/help-support/contact-us/cs-questions/question-group/" + group.getId().toLowerCase());
        // Replaces the cached response, so later clicks and a later sendScreenView work on this
        // group's questions only.
        this.state.response = questions;
        showQuestions(state.response);
    }

    public void sendScreenView() {
        // The email is pushed to the view on every call, including the cached path below.
        String email = userRepository.getConfig().getEmail();
        getView().setEmail(email);

        // With a cached response there is no fetch and no loading indicator.
        if (state.response != null) {
            showQuestions(state.response);
            return;
        }

        // Observable.zip waits until both sources have emitted and pairs their emissions in order,
        // so each Questions is filtered against the transaction list delivered at the same
        // position.
        io.reactivex.Observable<Questions> questionsAndTransactionsObservable = io.reactivex.Observable.zip(
                questionnaireStore.observeQuestionnaire(),
                customerRepository.fetchTransactions(DataSource.DB_AND_API),
                Pair::new
        ).map(this::filterTransactions);

        // Loading shows on subscribe and HideLoadingAction hides it in doFinally on completion,
        // error or disposal; results and errors are handled on the main thread.
        addDisposable(questionsAndTransactionsObservable
                .doOnSubscribe(disposable -> loadingView.showLoading())
                .doFinally(HideLoadingAction.create(loadingView))
                .observeOn(scheduler.mainThread())
                .subscribe(questions -> {
                    state.response = questions;
                    showQuestions(questions);
                }, throwable -> {
                    // Only an UnknownHostException goes to the error presenter and closes the
                    // screen; any other error keeps the screen open and calls showError.
                    if (throwable instanceof UnknownHostException) {
                        // No connection
                        errorPresenter.handleErrorWithFlag(throwable, true);
                        getView().finish();
                    } else {
                        getView().showError();
                    }
                }));
    }

    /**
     * Example: questions [A of type TRANSACTION, B, C] with an empty transaction list give [B, C]
     * with the groups unchanged; a non-empty list returns the input as it came.
     */
    private Questions filterTransactions(Pair<Questions, List<Transaction>> questionsAndTransactions) {
        Questions questions = questionsAndTransactions.first;
        List<Transaction> transactions = questionsAndTransactions.second;

        // If there are no transactions then hide the transaction questions
        if (transactions.isEmpty()) {
            List<Question> questionsWithoutTransaction = CollectionUtils.filter(questions.getQuestions(), question -> question.getType() != Question.QuestionType.TRANSACTION);
            questions = new Questions(questionsWithoutTransaction, questions.getGroups());
        }
        return questions;
    }

    /**
     * Builds one view model per ungrouped question and one per group, placed where that group's
     * first question stands; example: A in group "billing", B with no matching group and C in
     * group "Billing", with a group whose id is "BILLING", give [group BILLING, B].
     */
    private void showQuestions(Questions response) {
        List<QuestionViewModel> items = new ArrayList<>();

        for (Question question : response.getQuestions()) {

            String group = question.getGroup();
            // A question whose group is null or matches no group id counts as ungrouped, since
            // equalsIgnoreCase(null) returns false.
            Group questionGroup = CollectionUtils.find(response.getGroups(), g -> g.getId().equalsIgnoreCase(group));

            // If the questions group doesn't exist, then add the question
            if (questionGroup == null) {
                items.add(QuestionViewModel.fromItem(question));
                continue;
            }

            // If this question's group has not been added yet, then add it
            boolean groupHasAlreadyBeenAdded = CollectionUtils.find(items, viewModel -> viewModel.getId().equalsIgnoreCase(group)) != null;
            // Existing entries are found by comparing each view model id with the group name,
            // ignoring case, so each group is added once however many questions it holds.
            if (!groupHasAlreadyBeenAdded) {
                items.add(QuestionViewModel.fromGroup(questionGroup));
            }
        }

        getView().showQuestions(items);
    }

    /**
     * Process the click event on the question
     *
     * @param questionId ID of question
     */
    public void onQuestionClicked(String questionId) {
        // Needs a loaded response; the id match ignores case, and an id matching no question does
        // nothing, not even tracking.
        Question question = CollectionUtils.find(state.response.getQuestions(), q -> q.getId().equalsIgnoreCase(questionId));
        if (question != null) {
            eventTrackingService.trackHelpQuestionClick(question);

            // DATE questions go to their own view method; every other type goes to showQuestion.
            if (Question.QuestionType.DATE.equals(question.getType())) {
                getView().showDateQuestion(question);
            } else {
                getView().showQuestion(question);
            }
        }
    }

    /**
     * Process the click event on group
     *
     * @param groupId ID of the group
     */
    public void onGroupClicked(String groupId) {
        // Needs a loaded response; an unknown group id does nothing.
        Group group = CollectionUtils.find(state.response.getGroups(), g -> g.getId().equalsIgnoreCase(groupId));
        if (group != null) {
            eventTrackingService.trackHelpGroupClick(group);

            // Comparing on groupId keeps this null-safe for questions whose group is null.
            List<Question> filteredQuestions = CollectionUtils.filter(state.response.getQuestions(), q -> groupId.equalsIgnoreCase(q.getGroup()));
            // With an empty group list, showQuestions on this set lists every question
            // individually instead of folding them back into this group.
            Questions questions = new Questions(filteredQuestions, Collections.emptyList());
            getView().showGroup(group, questions);
        }
    }

    public void contactSupport() {
        // The configured account's full name and id go in as the subject and message arguments of
        // sendEmail.
        Account user = userRepository.getConfig();
        getView().sendEmail("customerservice@support.example",
                user.getFullName(),
                user.getId());
    }

    public interface ContactUsView extends BaseView {
        void setTitle(String title);

        void showQuestions(List<QuestionViewModel> items);

        void showQuestion(Question question);

        void showGroup(Group group, Questions questions);

        void showError();

        void sendEmail(String to, String subject, String message);

        void showDateQuestion(Question question);

        void setEmail(String email);

        void finish();
    }

    /**
     * Only the cached Questions is kept here; the class is Serializable, so anything added to it
     * must be serializable as well.
     */
    protected static class ContactUsState implements Serializable {
        Questions response;
    }
}
