package com.velleza.android.presenters;

import com.velleza.android.services.AppPreferences;
import com.velleza.android.errors.BadVerificationCodeException;
import com.velleza.android.kotlin.api.HttpErrorsKt;
import com.velleza.android.kotlin.api.HttpInfoWrappedThrowable;
import com.velleza.android.kotlin.api.HttpStatus;
import com.velleza.android.kotlin.api.model.MfaSmsResponse;
import com.velleza.android.kotlin.api.questions.Group;
import com.velleza.android.kotlin.api.questions.Questions;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.kotlin.mydetails.MyDetailsEventTracking;
import com.velleza.android.kotlin.questions.QuestionnaireStore;
import com.velleza.android.kotlin.questions.UpdateAccountQuestionSplitter;
import com.velleza.android.repositories.MfaRepository;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import lombok.Generated;

public class EnterVerificationCodePresenter extends BasePresenter<EnterVerificationCodePresenter.EnterVerificationCodeView> implements StateStore {

    public interface EnterVerificationCodeView extends BaseView {
        void showUnexpectedError();

        void hideProgress();

        void onVerified(String requestId);

        void showUpdateAccount(Group updateAccountGroup, Questions followingQuestions);

        void showCooldown(int seconds);

        void showCodeExpired();

        void showSendError();

        void showInvalidNumber();
    }

    private static final long RESEND_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(1);
    private final MfaRepository profileRepository;
    private final AppPreferences preferences;
    private final QuestionnaireStore codeSender;
    private MyDetailsEventTracking analytics;
    private final UpdateAccountQuestionSplitter tracker;
    private String requestId;
    private long cooldownRemainingMillis;

    EnterVerificationCodePresenter(MfaRepository profileRepository, AppPreferences preferences,
        QuestionnaireStore codeSender, MyDetailsEventTracking analytics, UpdateAccountQuestionSplitter tracker) {
        this.profileRepository = profileRepository;
        this.preferences = preferences;
        this.codeSender = codeSender;
        this.analytics = analytics;
        this.tracker = tracker;

        state = new VerificationState();
        setScreenTrackingParams(ScreenCategory.PROFILE, "/profile/my-details/enter-verification-code");
    }

    public void sendScreenView() {
        sendCode(false);
    }

    public void onVerificationError(String reasonCode) {
        if (reasonCode.equals("expired_token") || reasonCode.equals("could_not_send_code")) {
            restartVerification();
        } else if (reasonCode.equals("unable_to_send_code_to_number")) {
            checkAccountUpdate();
        }
    }

    private boolean isCooldownActive(long requestTime) {
        if (requestTime == 0L) {
            return false;
        }
        cooldownRemainingMillis = requestTime - System.currentTimeMillis();
        return RESEND_DELAY_MILLIS < cooldownRemainingMillis;
    }

    public void onCodeChanged(String code) {
        if (code.length() == 1 && code.length() > state.previousLength) {
            analytics.trackEnterFirstDigit();
        }
        state.previousLength = code.length();
    }

    public void verifyCode(String code) {
        if (requestId != null) {
            addDisposable(
                profileRepository.getMfaId(requestId, code)
                    .doOnSubscribe(f -> loadingView.showLoading())
                    .doFinally(() -> loadingView.hideLoading())
                    .observeOn(scheduler.mainThread())
                    .subscribe((String mfaId) -> {
                        requestId = null;
                        analytics.trackCodeCorrect();
                        getView().onVerified(mfaId);
                    }, (Throwable error) -> {
                        getView().hideProgress();

                        if (error instanceof HttpInfoWrappedThrowable) {
                            int statusCode = ((HttpInfoWrappedThrowable) error).getStatusCode();
                            boolean clientError = HttpStatus.isClientError(statusCode);
                            boolean serverError = HttpStatus.isServerError(statusCode);

                            if (clientError && !serverError) {
                                analytics.trackCodeIncorrect();
                            }
                        }

                        HttpErrorsKt.catchHttpErrorWithFallback(
                            error,
                            statusCode -> statusCode == 400,
                            throwable -> errorPresenter.handleError(new BadVerificationCodeException()),
                            statusCode -> statusCode == 410,
                            throwable -> getView().showCodeExpired(),
                            throwable -> errorPresenter.handleError(throwable)
                        );
                    }));
        }
    }

    public void restartVerification() {
        analytics.trackSendNewCode();
        sendCode(true);
    }

    private void sendCode(boolean showSentMessage) {
        if (isCooldownActive(preferences.getNewMfaCodeRequestTime())) {
            requestId = preferences.getRequestId();
            getView().showCooldown((int) TimeUnit.MILLISECONDS.toSeconds(cooldownRemainingMillis));
        } else {
            addDisposable(
                profileRepository.getMfaStatus()
                    .doOnSubscribe(d -> loadingView.showLoading())
                    .doFinally(() -> loadingView.hideLoading())
                    .observeOn(scheduler.mainThread())
                    .subscribe((MfaSmsResponse response) -> {
                        requestId = response.getRequestId();
                        saveCooldown(response.getCanCancelAfterSeconds(), requestId);

                        if (showSentMessage) {
                            getView().showCooldown(response.getCanCancelAfterSeconds());
                        }

                    }, (Throwable error) -> {
                        handleSendError(error);
                        HttpErrorsKt.catchHttpErrorWithFallback(
                            error,
                            statusCode -> statusCode == 400 || statusCode == 422,
                            throwable -> getView().showInvalidNumber(),
                            statusCode -> statusCode == 409,
                            throwable -> errorPresenter.handleError(throwable),
                            throwable -> getView().showSendError()
                        );
                    }));
        }
    }

    private void handleSendError(Throwable error) {
        if (error instanceof HttpInfoWrappedThrowable) {
            int statusCode = ((HttpInfoWrappedThrowable) error).getStatusCode();
            if (statusCode == 500) {
                return;
            }
            // any other HTTP failure drops the stored request and its cooldown
            preferences.setRequestId(AppPreferences.defaultRequestId);
            preferences.setNewMfaCodeRequestTime(AppPreferences.defaultMfaRequestTime);
        }
    }

    private void saveCooldown(int cooldownSeconds, String requestId) {
        long calculatedCooldown = System.currentTimeMillis()
            + TimeUnit.SECONDS.toMillis(cooldownSeconds);
        preferences.setNewMfaCodeRequestTime(calculatedCooldown);
        preferences.setRequestId(requestId);
    }

    private void checkAccountUpdate() {
        addDisposable(
            codeSender.observeQuestionnaire()
                .doOnSubscribe(f -> loadingView.showLoading())
                .doFinally(() -> loadingView.hideLoading())
                .observeOn(scheduler.mainThread())
                .take(1L)
                .subscribe(questions -> {
                    Pair<Group, Questions> question = tracker.split(questions);
                    Group updateAccountGroup = question.getFirst();
                    Questions followingQuestions = question.getSecond();

                    if (updateAccountGroup.getId().equals("UpdateAccount")) {
                        ((EnterVerificationCodeView) view).showUpdateAccount(updateAccountGroup, followingQuestions);
                    } else {
                        ((EnterVerificationCodeView) view).showUnexpectedError();
                    }
                }, throwable -> {
                    ((EnterVerificationCodeView) view).showUnexpectedError();
                }));
    }

    static class VerificationState implements Serializable {
        int previousLength = 0;
    }

    @Override
    @Generated
    public void setState(Serializable state) {
        setVerificationState((VerificationState) state);
    }

    @Override
    @Generated
    public Serializable getState() {
        return getVerificationState();
    }

    @Generated
    public VerificationState getVerificationState() {
        return this.state;
    }

    @Generated
    public void setVerificationState(VerificationState state) {
        this.state = state;
    }

    private VerificationState state;
}
