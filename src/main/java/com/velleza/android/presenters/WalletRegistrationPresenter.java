/*
 * Guides the user through the onboarding steps of wallet registration. On start it fetches the
 * onboarding status from BankRepository and keeps it in RegistrationState.steps. It then shows a
 * completed screen, a waiting-for-document screen or the step list. Completing activation or phone
 * verification changes the stored status locally, redraws the view and saves the status through
 * saveBankAccount; starting document verification only saves and closes the view. The state is
 * exposed through StateStore with Lombok accessors, so it can be saved and put back.
 */
package com.velleza.android.presenters;

import android.support.annotation.NonNull;

import com.velleza.android.kotlin.api.model.CompletionStatus;
import com.velleza.android.kotlin.api.model.OnboardingStatus;
import com.velleza.android.kotlin.api.model.OnboardingStep;
import com.velleza.android.kotlin.api.model.OnboardingStepType;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.kotlin.common.repository.BankRepository;

import java.io.Serializable;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

public class WalletRegistrationPresenter extends BasePresenter<WalletRegistrationPresenter.RegistrationView>
        implements StateStore<WalletRegistrationPresenter.RegistrationState> {

    private final BankRepository interactor;
    @Getter
    @Setter
    private RegistrationState state;

    @Inject
    WalletRegistrationPresenter(BankRepository interactor) {
        this.interactor = interactor;
        // steps stays null until the first fetch or a restored state. openActiveStep and the
        // complete and start methods must only run after one of those.
        state = new RegistrationState();
    }

    @Override
    public void onStart() {
        // A failed fetch is reported with the flag set and closes the view, because no steps can
        // be shown without a status.
        addDisposable(interactor.fetchBankAccount()
                .observeOn(scheduler.mainThread())
                .doOnSubscribe(ignored -> loadingView.showLoading())
                .doFinally(() -> loadingView.hideLoading())
                .subscribe(onboardingStatus -> updateView(onboardingStatus),
                        throwable -> {
                            errorPresenter.handleErrorWithFlag(throwable, true);
                            getView().finish();
                        }));
    }

    /**
     * Sends a screen view only for the three listed step types, each with its own stage path; a
     * status with no active step sends nothing.
     */
    private void sendStageScreenView(@NonNull OnboardingStatus onboardingStatus) {
        OnboardingStep activeStep = onboardingStatus.getActiveStep();
        if (activeStep == null) {
            return;
        }

        switch (activeStep.getId()) {
            case ACTIVATION:
                screenViewService.trackScreen(ScreenCategory.WALLET_REGISTRATION, "/wallet-registration/stage-1/onboarding-index");
                break;
            case PHONE_NUMBER_VERIFICATION:
                screenViewService.trackScreen(ScreenCategory.WALLET_REGISTRATION, "/wallet-registration/stage-2/onboarding-index");
                break;
            case DOCUMENT_VERIFICATION:
                screenViewService.trackScreen(ScreenCategory.WALLET_REGISTRATION, "/wallet-registration/stage-3/onboarding-index");
                break;
            default:
                // Do nothing
                break;
        }


    }

    private void updateView(@NonNull OnboardingStatus onboardingStatus) {
        // Compares with the previously shown status, so re-delivering an equal status tracks no
        // extra screen view. On the first call steps is null, so a screen view is sent.
        if (!onboardingStatus.equals(state.steps)) {
            sendStageScreenView(onboardingStatus);
        }

        // Stored before the view is updated so that later callbacks such as openActiveStep read
        // the newest status.
        state.steps = onboardingStatus;

        // A status with no steps is treated as completed.
        if (onboardingStatus.isCompleted() || onboardingStatus.getSteps().isEmpty()) {
            getView().showCompleted();
        } else {
            if (onboardingStatus.isOnlyWaitingForDocVerificationToComplete()) {
                getView().showOnlyDocumentWaiting();
            } else {
                getView().showSteps(onboardingStatus);
            }
        }
    }

    public void openActiveStep() {
        // Reads the stored status, so it opens the step that was active at the last updateView or
        // restore; step types other than the three listed are ignored.
        OnboardingStep onboardingStep = state.steps.getActiveStep();
        RegistrationView view = getView();

        switch (onboardingStep.getId()) {
            case ACTIVATION:
                view.showActivationStep();
                break;
            case PHONE_NUMBER_VERIFICATION:
                view.showPhoneVerificationStep();
                break;
            case DOCUMENT_VERIFICATION:
                view.showDocumentStep();
                break;
            default:
                // Do nothing
                break;
        }
    }

    public void completeActivation() {
        // Updates the local status and the view first, then saves; a failed save is only
        // reported, so it leaves the view ahead of the stored status.
        OnboardingStatus steps = state.steps.updateStepStatus(OnboardingStepType.ACTIVATION,
                CompletionStatus.COMPLETED);
        updateView(steps);
        saveSteps(steps);
    }

    /**
     * Same order as completeActivation: redraw from the changed status, then save.
     */
    public void completePhoneVerification() {
        OnboardingStatus steps = state.steps.updateStepStatus(OnboardingStepType.PHONE_NUMBER_VERIFICATION,
                CompletionStatus.COMPLETED);
        updateView(steps);
        saveSteps(steps);
    }

    /**
     * Unlike the other two methods, it neither redraws nor stores the IN_PROGRESS status in
     * state.steps; it only saves the status and closes the view.
     */
    public void startDocumentVerification() {
        OnboardingStatus orderedSteps = state.steps.updateStepStatus(
                OnboardingStepType.DOCUMENT_VERIFICATION, CompletionStatus.IN_PROGRESS);
        saveSteps(orderedSteps);

        getView().finish();
    }

    /** Saves the steps; a failed save is reported on the main thread. */
    private void saveSteps(OnboardingStatus steps) {
        // Success needs no action; only errors are handled.
        addDisposable(interactor.saveBankAccount(steps)
                .observeOn(scheduler.mainThread())
                .subscribe(() -> { }, throwable -> errorPresenter.handleErrorWithFlag(throwable, true)));
    }

    public interface RegistrationView extends BaseView {
        void showCompleted();

        void showSteps(OnboardingStatus onboardingStatus);

        void showOnlyDocumentWaiting();

        void showDocumentStep();

        void showActivationStep();

        void showPhoneVerificationStep();

        void finish();
    }

    /**
     * Serializable so the stored status can be saved with the presenter state; it holds only the
     * last shown OnboardingStatus.
     */
    static class RegistrationState implements Serializable {
        OnboardingStatus steps;
    }
}
