/*
 * Collects the personal details a question asks the user to confirm and turns them into an
 * Answer.Confirmation. loadVerification must run first: it stores the question in the serializable
 * state, tells the view which of date of birth, address and phone number are required, and sets
 * screen tracking. The view then feeds entered values through the three setters, and
 * sendScreenView checks the required ones and either shows field errors or submits the built
 * answer.
 */
package com.velleza.android.presenters;

import com.velleza.android.kotlin.api.questions.Answer;
import com.velleza.android.kotlin.api.questions.Question;
import com.velleza.android.kotlin.common.analytics.CustomDimension;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.util.MoneyFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class VerificationPresenter extends BasePresenter<VerificationPresenter.VerificationView>
        implements StateStore<VerificationPresenter.VerificationState> {
    /**
     * Entered values live in plain fields outside the serializable state; only the question is
     * kept there.
     */
    private String dateOfBirth;
    private String address;
    private String phoneNumber;
    @Getter
    @Setter
    private VerificationState state;

    /**
     * Assigns the inherited screenViewService directly, so a presenter built through the factory's
     * create still has a screen tracker.
     */
    public VerificationPresenter(ScreenTracker screenViewService) {
        this.screenViewService = screenViewService;
        this.state = new VerificationState();
    }

    /**
     * Initialise the verification screen
     *
     * @param question The question
     */
    public void loadVerification(Question question) {
        state.question = question;
        // The same confirmation flags decide the visible fields here and the checks in
        // sendScreenView.
        Question.Confirmation confirmationRequired = question.getConfirmationRequired();
        getView().showDateOfBirthRequired(confirmationRequired.isDateOfBirth());
        getView().setAddressRequired(confirmationRequired.isAddress());
        getView().setPhoneRequired(confirmationRequired.isPhoneNumber());

        List<CustomDimension> customDimensions = new ArrayList<>();
        // The question id is always sent as custom dimension 46; the group goes as 47 only when
        // the question has one, so ungrouped questions send a single dimension.
        customDimensions.add(new CustomDimension(46, question.getId()));
        if (question.getGroup() != null) {
            customDimensions.add(new CustomDimension(47, question.getGroup()));
        }
        setScreenTrackingParams(ScreenCategory.PROFILE, "/profile/help-support/contact-us/cs-questions/verification-screen", customDimensions);
    }

    public void setDateOfBirth(String value) {
        dateOfBirth = value;
    }

    public void setAddress(String value) {
        address = value;
    }

    public void setPhoneNumber(String value) {
        phoneNumber = value;
    }

    public void sendScreenView() {
        // Needs loadVerification first, since state.question is read with no null check.
        Question.Confirmation confirmationRequired = state.question.getConfirmationRequired();
        // All three checks run before returning, so every missing required field shows its error
        // at once; example: with address and phone required, address filled and phone blank, only
        // showPhoneError is called and nothing is submitted.
        boolean hasErrors = false;
        if (confirmationRequired.isDateOfBirth() && MoneyFormatter.isBlank(dateOfBirth)) {
            hasErrors = true;
            getView().showDateOfBirthError();
        }
        if (confirmationRequired.isAddress() && MoneyFormatter.isBlank(address)) {
            hasErrors = true;
            getView().showAddressError();
        }
        if (confirmationRequired.isPhoneNumber() && MoneyFormatter.isBlank(phoneNumber)) {
            hasErrors = true;
            getView().showPhoneError();
        }
        if (hasErrors) {
            return;
        }

        // Only required fields are set on the builder, so a value entered for a field the question
        // does not require is left out of the answer.
        Answer.Confirmation.ConfirmationBuilder builder = Answer.Confirmation.builder();
        if (confirmationRequired.isDateOfBirth()) {
            builder.dateOfBirth(dateOfBirth);
        }
        if (confirmationRequired.isAddress()) {
            builder.address(address);
        }
        if (confirmationRequired.isPhoneNumber()) {
            builder.phoneNumber(phoneNumber);
        }
        Answer.Confirmation answer = builder.build();

        getView().submitVerification(answer);
    }

    public interface VerificationView extends BaseView {

        void showDateOfBirthError();

        void submitVerification(Answer.Confirmation answer);

        void showDateOfBirthRequired(boolean value);

        void showAddressError();

        void setAddressRequired(boolean confirmationRequired);

        void showPhoneError();

        void setPhoneRequired(boolean value);
    }

    /**
     * Serializable holder for the question that loadVerification stores and sendScreenView reads
     * back.
     */
    static class VerificationState implements Serializable {
        Question question;
    }

}
