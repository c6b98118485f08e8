/*
 * Runs the contact-us message screen for one question. It restores a draft answer kept in the
 * QuestionnaireStore under the question id, shows the message editor, and links the message to a
 * transaction. loadQuestion must run before the other methods because it creates the Answer they
 * write to. The transaction comes from State after a restore, from the user's choice, or, for
 * TRANSACTION questions, from the first transaction read from the local database. saveAnswer keeps
 * the draft in the store, and a successful submitAnswer clears the store and tells the view the
 * message was saved.
 */
package com.velleza.android.presenters;

import com.velleza.android.airtime.Transaction;
import com.velleza.android.kotlin.api.model.Account;
import com.velleza.android.kotlin.api.questions.Answer;
import com.velleza.android.kotlin.api.questions.Question;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.analytics.CustomDimension;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.kotlin.questions.QuestionnaireStore;
import com.velleza.android.repositories.TransactionDataSource;
import com.velleza.android.ui.viewmodel.MessageEditorViewModel;

import java.io.Serializable;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class TransactionContactPresenter extends BasePresenter<TransactionContactPresenter.View>
        implements StateStore {

    private final QuestionnaireStore questionRepository;
    private final TransactionDataSource transactionRepository;
    private final Logger errorLogger;

    @Getter
    @Setter
    private State state;

    @Override
    public void setState(Serializable serializable) {
        setState((State) serializable);
    }

    public Serializable saveState() {
        return getState();
    }

    TransactionContactPresenter(QuestionnaireStore questionRepository,
                                TransactionDataSource transactionRepository,
                                Logger errorLogger) {
        this.questionRepository = questionRepository;
        this.transactionRepository = transactionRepository;
        this.errorLogger = errorLogger;

        state = new State();
    }

    /**
     * The first question given is kept across restores, but the transaction branch tests the
     * argument's type. The answer text is always replaced with the store's value for the question
     * id, so a draft from saveAnswer wins over the text held in a restored Answer.
     */
    public void loadQuestion(Question question) {

        if (state.question == null) {
            state.question = question;
        }

        if (state.answer == null) {
            state.answer = new Answer();
        }

        state.answer.setQuestionId(state.question.getId());
        state.answer.setAnswer(questionRepository.getValue(state.question.getId()));

        // Show prepopulated message
        getView().showDetails(MessageEditorViewModel.fromTemplateAndAnswer(state.question, state.answer));

        // A transaction already in State is shown again instead of querying the database.
        if (state.transaction != null) {
            selectTransaction(state.transaction);
        } else if (question.getType() == Question.QuestionType.TRANSACTION) {
            loadTransactionMessages();
        }

        // The question id goes into a custom dimension and, lowercased, into the screen path; for
        // example "Refund" ends the path with "/cs-questions/refund".
        CustomDimension dimension = new CustomDimension(46, state.question.getId());

        List<CustomDimension> data = new ArrayList<>();
        data.add(dimension);

        setScreenTrackingParams(ScreenCategory.PROFILE, "/profile/help-support/contact-us/cs-questions/" + state.question.getId().toLowerCase(), data);
    }

    /**
     * Reads from DataSource.DB and takes the first item. An empty list leaves no transaction
     * selected, and errors are only logged as warnings.
     */
    private void loadTransactionMessages() {
        addDisposable(transactionRepository.fetchTransactions(DataSource.DB)
                .observeOn(scheduler.mainThread())
                .subscribe(transactions -> {
                    if (!transactions.isEmpty()) {
                        selectTransaction(transactions.get(0));
                    }
                }, error -> {
                    errorLogger.logWarningException(error, "Error loading contact us message transactions");
                }));
    }

    /**
     * Needs state.answer from loadQuestion; keeps the transaction in State and copies its id into
     * the answer.
     */
    private void selectTransaction(Transaction transaction) {
        state.transaction = transaction;

        state.answer.setTransactionId(state.transaction.getId());
        getView().showTransaction(state.transaction);
    }

    public void onTransactionSelected(Transaction selectedTransaction) {
        selectTransaction(selectedTransaction);
    }

    /**
     * Persists the draft under the question id so that the next loadQuestion shows it.
     */
    public void saveAnswer(String answerText) {
        state.answer.setAnswer(answerText);

        questionRepository.putValue(state.question.getId(), state.answer.getAnswer());
    }

    /**
     * Blank text prompts for an answer. A question needing confirmation goes back to the view
     * through showQuestion and nothing is submitted; otherwise the answer is submitted without a
     * confirmation.
     */
    public void onSubmitAnswer(String answerText, String transactionId) {
        if (MoneyFormatter.isBlank(answerText)) {
            getView().showAnswerRequired();
        } else {
            if (state.question.isConfirmationRequired()) {
                getView().showQuestion(state.question);
                return;
            }

            submitAnswer(answerText, transactionId, null);
        }
    }

    /**
     * @param answerText     the answer to the question
     * @param transactionId  if submitting from transaction, supply the transaction id
     * @param confirmation   confirmation attached to the answer when not null
     */
    public void submitAnswer(String answerText, String transactionId, Answer.Confirmation confirmation) {
        state.answer.setAnswer(answerText);

        // A null transactionId keeps the id that selectTransaction set.
        if (transactionId != null) {
            state.answer.setTransactionId(transactionId);
        }

        // A null confirmation leaves any earlier one on the answer.
        if (confirmation != null) {
            state.answer.setConfirmation(confirmation);
        }

        // Push the answer to api
        addDisposable(questionRepository.observeStatus(state.answer)
                .doOnSubscribe(disposable -> loadingView.showLoading())
                .doFinally(loadingView::hideLoading)
                .observeOn(scheduler.mainThread())
                .subscribe(success -> {
                            // On success the store is cleared, so drafts written by saveAnswer are
                            // dropped before the view shows the saved state and then the
                            // confirmation state.
                            eventTrackingService.trackSendCsQuestion(state.question);

                            questionRepository.clear();

                            getView().showSaved();

                            getView().showConfirmationRequired(state.question);
                        },
                        error -> {
                            // Only an UnknownHostException goes to the shared error presenter;
                            // every other failure shows the submit error.
                            if (error instanceof UnknownHostException) {
                                errorPresenter.handleError(error);
                            } else {
                                getView().showSubmitError();
                            }
                        }));
    }

    /**
     * The hint appears only when visible is true and the hint is not blank; every other case shows
     * the empty state.
     */
    public void onHintRequested(boolean visible) {
        String hintText = state.question.getHint();

        if (visible && !MoneyFormatter.isBlank(hintText)) {
            getView().showHint(hintText);
        } else {
            getView().showEmpty();
        }
    }

    public void trackAnswer(String answer) {
        eventTrackingService.trackHelpLinkClick(state.question, answer);
    }

    /**
     * Shows contact support and tracks the question as a change-transaction event.
     */
    public void sendScreenView() {
        getView().showContactSupport();
        eventTrackingService.trackChangeTransactionQuestion(state.question);
    }

    /**
     * The subject is the title, " - ", then the stored answer; for example "Wrong amount" and
     * "Sent twice" give "Wrong amount - Sent twice". The view also gets the account full name and
     * id.
     */
    public void onEmailSupport() {
        String subject = state.question.getTitle()
                + " - "
                + state.answer.getAnswer();

        Account user = userRepository.getConfig();

        getView().showEmailComposer(
                "customerservice@mail.example",
                user.getFullName(),
                user.getId(),
                subject);
    }

    /**
     * The transaction is kept so that a restore shows the same selection without reloading.
     */
    protected static class State implements Serializable {
        Question question;
        Answer answer;
        Transaction transaction;
    }

    public interface View extends BaseView {
        void showDetails(MessageEditorViewModel viewModel);
        void showTransaction(Transaction transaction);
        void showQuestion(Question question);
        void showSaved();
        void showConfirmationRequired(Question question);
        void showContactSupport();
        void showSubmitError();
        void showAnswerRequired();
        void showHint(String text);
        void showEmpty();
        void showEmailComposer(String email, String firstname, String lastname, String subject);
    }
}
