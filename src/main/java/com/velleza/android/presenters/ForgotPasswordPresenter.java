/*
 * Presenter for the password reset screen: it records the screen on start, checks the entered
 * email locally, and sends a reset request only for an address that passes, reporting the outcome
 * to the view.
 */
package com.velleza.android.presenters;

import com.velleza.android.R;
import com.velleza.android.app.ValidationUtils;
import com.velleza.android.kotlin.api.model.ForgetPasswordRequest;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.repository.DeviceRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordPresenter.ForgotPasswordView> {
    private final DeviceRepository useCase;

    ForgotPasswordPresenter(DeviceRepository submitPinInteractor) {
        this.useCase = submitPinInteractor;
    }

    @Override
    public void onStart() {
        this.screenViewService.trackEntryScreen("forgot-password");
    }

    public void submitEmail(String str) {
        if (!ValidationUtils.isValidEmail(str)) {
            getView().showError(R.string.error_invalid_email);
        } else {
            // Results are observed on the main thread before touching the view; the loading
            // indicator shows on subscribe and doFinally hides it after success or failure, and
            // errors go to the shared error handler.
            addDisposable(this.useCase.submitPayment(new ForgetPasswordRequest(str)).observeOn(this.scheduler.mainThread()).doOnSubscribe((Consumer<Disposable>) disposable -> this.loadingView.showLoading()).doFinally(() -> this.loadingView.hideLoading()).subscribe(() -> getView().showEmailSent(), throwable -> this.errorPresenter.handleError(throwable)));
        }
    }

    public interface ForgotPasswordView extends BaseView {
        void showEmailSent();

        void showError(int messageRes);
    }
}
