/*
 * Drives a single customer-service question whose answer is entered in a date input field. The
 * question, the Answer object and the typed text live in a serializable State so they survive a
 * save and restore. loadQuestion must run first: it fills State and shows the field. setAnswerText
 * records input, and sendScreenView validates it and then either hands over to the view for
 * confirmation or submits. submitAnswer posts the answer through the QuestionnaireStore and
 * reports the result, and onContactSupport builds an email subject from the stored question and
 * answer.
 */
package com.velleza.android.presenters;

import com.velleza.android.kotlin.api.model.Account;
import com.velleza.android.kotlin.api.model.FormField;
import com.velleza.android.kotlin.api.model.InputType;
import com.velleza.android.kotlin.api.model.Rules;
import com.velleza.android.kotlin.api.questions.Answer;
import com.velleza.android.kotlin.api.questions.Question;
import com.velleza.android.kotlin.common.analytics.CustomDimension;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.kotlin.common.util.DateUtils;
import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.kotlin.questions.QuestionnaireStore;

import java.io.Serializable;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class CustomerServiceQuestionPresenter extends BasePresenter<CustomerServiceQuestionPresenter.View>
        implements StateStore {

    private final QuestionnaireStore contactRepository;

    /**
     * Always null, so the sendScreenView path submits with no new confirmation and keeps whatever
     * confirmation the Answer already holds.
     */
    private static final Answer.Confirmation defaultConfirmation = null;

    @Getter
    @Setter
    private State state;

    /**
     * Restores a State returned earlier by saveState; any other Serializable fails the cast with a
     * ClassCastException.
     */
    @Override
    public void setState(Serializable serializable) {
        setState((State) serializable);
    }

    public Serializable saveState() {
        return getState();
    }

    public CustomerServiceQuestionPresenter(QuestionnaireStore contactRepository) {
        this.contactRepository = contactRepository;

        state = new State();
    }

    /**
     * Only the first question is kept, so after a restore the saved question wins over the
     * argument. The title and the field are built from the argument, while the answer id and the
     * tracking use the stored question. The saved answerText goes into the field so text typed
     * before a restore reappears.
     */
    public void loadQuestion(Question question) {
        if (state.question == null) {
            state.question = question;
        }

        if (state.answer == null) {
            state.answer = new Answer();
        }

        state.answer.setQuestionId(state.question.getId());

        FormField answerField = buildAnswerField(question, state.answerText);

        getView().showAnswerField(question.getTitle(), answerField);

        // The question id goes to the tracker as a custom dimension alongside the screen path.
        CustomDimension dimension = new CustomDimension(46, state.question.getId());

        List<CustomDimension> data = new ArrayList<>();
        data.add(dimension);

        // Example: a question id "Refund" gives a path ending in "/cs-questions/refund".
        setScreenTrackingParams(ScreenCategory.PROFILE, "/profile/help-support/contact-us/cs-questions/" + state.question.getId().toLowerCase(), data);

    }

    public void setAnswerText(String text) {
        state.answerText = text;
    }

    /**
     * Blank text stops here with a prompt. A question that needs confirmation is handed to the
     * view and submitAnswer is not called from here; only the remaining case submits.
     */
    public void sendScreenView() {
        if (MoneyFormatter.isBlank(state.answerText)) {
            getView().showAnswerRequired();

            return;
        }

        if (state.question.isConfirmationRequired()) {
            getView().showConfirmationRequired(state.question);
            return;
        }

        submitAnswer(defaultConfirmation);
    }

    /**
     * @param confirmation confirmation attached to the answer when not null
     */
    public void submitAnswer(Answer.Confirmation confirmation) {
        // The normalized text, not the raw state.answerText, is what gets sent and stored on the
        // Answer.
        String answer = DateUtils.normalize(state.answerText);

        state.answer.setAnswer(answer);

        if (confirmation != null) {
            state.answer.setConfirmation(confirmation);
        }

        // The loading indicator is shown on subscribe and hidden in doFinally, so it clears on
        // success, error or disposal; results are handled on the main thread.
        addDisposable(contactRepository.observeStatus(state.answer)
                .doOnSubscribe(disposable -> loadingView.showLoading())
                .doFinally(loadingView::hideLoading)
                .observeOn(scheduler.mainThread())
                .subscribe(response -> {
                    eventTrackingService.trackSendCsQuestion(state.question);
                    getView().showQuestionAnswered(state.question);
                }, error -> {
                    // Only an UnknownHostException goes to the shared error presenter; every other
                    // failure shows the submit error.
                    if (error instanceof UnknownHostException) {
                        errorPresenter.handleError(error);
                    } else {
                        getView().showSubmitError();
                    }
                }));
    }

    /**
     * The subject is the question title, " - ", then the stored answer; for example "Late
     * delivery" and "12" give "Late delivery - 12". It reads the answer that submitAnswer set on
     * the Answer.
     */
    public void onContactSupport() {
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
     * Everything here is restored through setState, so its fields have to stay Serializable.
     */
    protected static class State implements Serializable {
        Question question;
        Answer answer;
        String answerText;
    }

    /**
     * Copies the min and max dates from the question's rules when present, otherwise leaves both
     * null. Builds an empty-label DATE field with the question's placeholder and defaultValue as
     * its final argument.
     */
    private static FormField buildAnswerField(Question question, String defaultValue) {
        Date minDate = null;
        Date maxDate = null;

        if (question.getRules() != null) {
            minDate = question.getRules().getMinDate();
            maxDate = question.getRules().getMaxDate();
        }

        Rules rules = new Rules(null, null, true, null, null, minDate, maxDate);

        return new FormField("", question.getPlaceholder(), Collections.emptyList(), null, null, InputType.DATE, null, null, null, null, rules, null, defaultValue);
    }

    /**
     * Callbacks the presenter drives; showEmailComposer receives the account full name and id in
     * its second and third slots.
     */
    public interface View extends BaseView {
        void showQuestionAnswered(Question question);
        void showAnswerField(String label, FormField answerField);
        void showConfirmationRequired(Question question);
        void showSubmitError();
        void showAnswerRequired();
        void showEmailComposer(String email, String firstname, String lastname, String subject);
    }
}
