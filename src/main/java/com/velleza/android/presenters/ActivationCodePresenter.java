/*
 * Drives a screen where the user enters an activation code. On start it sends a code once and logs
 * the screen view. Whether a code was sent is kept in a serializable sent flag held by the state
 * store. Submitting a code calls clearById on the repository: success tells the view, while an
 * HTTP 410 failure reports the error and then forces a fresh send. Loading indicators wrap both
 * calls, and each subscription is handed to addDisposable.
 */
package com.velleza.android.presenters;

import com.velleza.android.kotlin.api.HttpErrorsKt;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.kotlin.common.util.RxFunctions;
import com.velleza.android.repositories.AccountCleanupRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;

public class ActivationCodePresenter extends BasePresenter<ActivationCodePresenter.ActivationView> implements StateStore<ActivationCodePresenter.ActivationState> {
    private static final int HTTP_GONE = 410;

    private final AccountCleanupRepository activationRepository;

    /**
     * Saved and restored through getState/setState, so a restored instance whose sent flag is true
     * skips the send in onStart.
     */
    static class ActivationState implements Serializable {
        boolean sent;
    }

    private ActivationState state;

    ActivationCodePresenter(AccountCleanupRepository activationRepository) {
        this.activationRepository = activationRepository;
        this.state = new ActivationState();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, but sendActivationCode does nothing once state.sent is true.
        sendActivationCode();
        screenViewService.trackScreen(ScreenCategory.WALLET_REGISTRATION,
                "/wallet-registration/stage-2/enter-activation-code");
    }

    public void activate(String code) {
        // doOnSubscribe and doOnTerminate sit before observeOn, so the loading calls run on the
        // thread that subscribes or terminates upstream, not necessarily the main thread; only the
        // subscribe callbacks are moved to it.
        Disposable disposable =
                activationRepository.clearById(code)
                        .doOnSubscribe((Consumer<Disposable>) d -> loadingView.showLoading())
                        .doOnTerminate(() -> loadingView.hideLoading())
                        .observeOn(scheduler.mainThread())
                        .subscribe(() -> getView().onCodeActivated(), error -> {
                            // For status 410 the error is reported and sendScreenView then clears
                            // sent and requests a new code; any other error only goes to
                            // errorPresenter.
                            getView().hideLoading();
                            HttpErrorsKt.catchHttpError(error,
                                    status -> status == HTTP_GONE,
                                    t -> {
                                        errorPresenter.handleError(t);
                                        sendScreenView();
                                    },
                                    errorPresenter::handleError);
                        });
        addDisposable(disposable);
    }

    public void sendScreenView() {
        // Clearing the flag first is what lets sendActivationCode issue the request again.
        state.sent = false;
        sendActivationCode();
    }

    private void sendActivationCode() {
        if (!state.sent) {
            // sent becomes true only in doOnComplete, so a failed send leaves it false and the
            // next onStart or sendScreenView retries.
            Disposable disposable =
                    activationRepository.clearAll()
                            .doOnSubscribe((Consumer<Disposable>) subscription -> loadingView.showLoading())
                            .doOnTerminate(() -> loadingView.hideLoading())
                            .doOnComplete(() -> state.sent = true)
                            .observeOn(scheduler.mainThread())
                            .subscribe(RxFunctions.emptyAction(), RxFunctions.errorConsumer());
            addDisposable(disposable);
        }
    }

    @Override
    public ActivationState getState() {
        return state;
    }

    @Override
    public void setState(ActivationState state) {
        this.state = state;
    }

    public interface ActivationView extends BaseView {
        void onCodeActivated();

        void hideLoading();
    }

}
