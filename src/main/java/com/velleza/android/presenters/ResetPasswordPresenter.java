/*
 * Drives a two-step password reset. sendResetEmail rejects blank input or an enabled PIN, records
 * the entered value in state and submits a forget-password request. resetPassword later validates
 * the new password pair and sends it together with that recorded value. Both requests show loading
 * on subscribe, hide it when they finish, deliver results on the main thread and route failures to
 * handleResetError.
 */
package com.velleza.android.presenters;

import com.velleza.android.R;
import com.velleza.android.kotlin.api.HttpErrorsKt;
import com.velleza.android.kotlin.api.model.ResetPasswordRequest;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.kotlin.common.repository.DeviceRepository;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;
import com.velleza.android.kotlin.common.util.MoneyFormatter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordPresenter.ResetPasswordView>
        implements StateStore<ResetPasswordPresenter.ResetPasswordState> {

    /**
     * Holds the value from the first step for resetPassword; it stays null until sendResetEmail
     * gets past its guard.
     */
    static class ResetPasswordState implements Serializable {
        String value;
    }

    @Getter
    @Setter
    ResetPasswordState state;

    private final DeviceRepository resetPasswordUseCase;
    private final UserSecurityRepository sessionChecker;

    ResetPasswordPresenter(DeviceRepository resetPasswordUseCase, UserSecurityRepository sessionChecker) {
        this.resetPasswordUseCase = resetPasswordUseCase;
        this.sessionChecker = sessionChecker;
        this.state = new ResetPasswordState();
    }

    public void sendResetEmail(String userValue) {

        // Blank input or an account with PIN enabled stops here before state is touched, so
        // state.value keeps its previous value.
        if (MoneyFormatter.isBlank(userValue) || sessionChecker.isPinEnabled()) {
            getView().showInvalidInput();
            return;
        }

        state.value = userValue;

        // Success needs no view update, so the completion callback is empty; only errors reach the
        // view.
        addDisposable(resetPasswordUseCase.submitPayment(new com.velleza.android.kotlin.api.model.ForgetPasswordRequest(userValue))
                .doOnSubscribe((Consumer<Disposable>) disposable -> loadingView.showLoading())
                .doFinally(() -> loadingView.hideLoading())
                .observeOn(scheduler.mainThread())
                .subscribe(() -> {
                }, throwable -> handleResetError(throwable)));
    }

    public void resetPassword(String password, String confirm) {

        // Nothing is sent when validation fails, because validatePasswords has already shown the
        // matching error.
        if (validatePasswords(password, confirm)) {
            addDisposable(resetPasswordUseCase.registerDevice(new ResetPasswordRequest(state.value, password))
                    .doOnSubscribe((Consumer<Disposable>) disposable -> loadingView.showLoading())
                    .doFinally(() -> loadingView.hideLoading())
                    .observeOn(scheduler.mainThread())
                    .subscribe(() -> getView().showResetSuccess(), this::handleResetError));
        }

    }

    /**
     * HTTP codes 400 and 404 show the invalid reset token message; the other handler passes the
     * throwable to the shared errorPresenter.
     */
    private void handleResetError(Throwable throwable) {
        HttpErrorsKt.catchHttpError(throwable, code -> code == 400 || code == 404,
                (Throwable err) -> {
                    getView().showError(R.string.error_invalid_reset_token);
                },
                (Throwable err) -> {
                    errorPresenter.handleError(err);
                });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so each call shows at most one
     * error. The pattern needs 8 to 16 characters with at least one digit: abcdefg1 passes,
     * abcdefgh fails for lacking a digit, and abc1 fails on length. Equality is checked only once
     * both fields match the pattern.
     */
    private boolean validatePasswords(String password, String confirm) {

        if (MoneyFormatter.isBlank(password)) {
            getView().showPasswordError(R.string.error_empty_password);
        } else if (!password.matches("(?=^.{8,16}$)(?=^.*[\\d]+)^.*$")) {
            getView().showPasswordError(R.string.error_invalid_password);
        } else if (MoneyFormatter.isBlank(confirm)) {
            getView().showConfirmationError(R.string.error_empty_password);
        } else if (!confirm.matches("(?=^.{8,16}$)(?=^.*[\\d]+)^.*$")) {
            getView().showConfirmationError(R.string.error_invalid_password);
        } else if (!confirm.equals(password)) {
            getView().showConfirmationError(R.string.error_invalid_confirmation_password);
        } else {
            return true;
        }

        return false;
    }

    /**
     * Cancelling reuses the invalid-input view callback rather than having one of its own.
     */
    public void cancel() {
        getView().showInvalidInput();
    }

    public interface ResetPasswordView extends BaseView {

        void showResetSuccess();

        void showError(int errorId);

        void showInvalidInput();

        void showPasswordError(int errorId);

        void showConfirmationError(int errorId);
    }
}
