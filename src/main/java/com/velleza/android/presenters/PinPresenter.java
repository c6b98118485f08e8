package com.velleza.android.presenters;

import android.support.v4.util.Pair;

import com.velleza.android.R;
import com.velleza.android.errors.TooManyPinAttemptsException;
import com.velleza.android.services.AppPreferences;
import com.velleza.android.services.PayloadEncryptor;
import com.velleza.android.services.TransferLoader;
import com.velleza.android.kotlin.api.model.AuthToken;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.kotlin.common.platform.UnitCallbackRunner;
import com.velleza.android.kotlin.common.repository.BankRepository;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;
import com.velleza.android.kotlin.common.util.MoneyFormatter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import java.io.Serializable;

import kotlin.Unit;

import lombok.Generated;

public class PinPresenter extends BasePresenter<PinPresenter.PinView> implements StateStore {
    private boolean submitting = false;
    private final AppPreferences accountStore;
    private final BankRepository tokenStore;
    private final TransferLoader tracker;
    private final UserSecurityRepository sessionStore;
    private final UnitCallbackRunner pinGate;
    private PinState state;

    PinPresenter(UserSecurityRepository userSecurityRepository, AppPreferences appPreferences, TransferLoader transferLoader, UnitCallbackRunner unitCallbackRunner, BankRepository bankRepository) {
        this.sessionStore = userSecurityRepository;
        this.accountStore = appPreferences;
        this.tracker = transferLoader;
        this.pinGate = unitCallbackRunner;
        this.tokenStore = bankRepository;
        this.state = new PinState();
    }

    @Override
    @Generated
    public void setState(Serializable serializable) {
        setState((PinState) serializable);
    }

    @Generated
    public Serializable saveState() {
        return getState();
    }

    @Generated
    public PinState getState() {
        return this.state;
    }

    @Generated
    public void setState(PinState pinState) {
        this.state = pinState;
    }

    @Override
    public void onStart() {
        this.screenViewService.trackScreen(ScreenCategory.ENTRY, "/entry/enter-pin");
    }

    public void submitPin(String pin) {
        if (4 != pin.length()) {
            return;
        }
        if (!this.submitting) {
            this.submitting = true;
            Pair authTokenAndPin = this.accountStore.getAuthTokenAndPin();
            // Stored credentials: the auth token and a digest of the PIN.
            Pair storedCredentials = null;
            if (authTokenAndPin != null) {
                storedCredentials = new Pair<>(new AuthToken("Basic", (String) authTokenAndPin.first), authTokenAndPin.second);
            }
            addDisposable((storedCredentials != null ? verifyPin(pin, storedCredentials) : checkPinForSession(pin)).zipWith(this.tokenStore.hasBankAccount(), Pair::new).observeOn(this.scheduler.mainThread()).doOnSubscribe(disposable -> this.loadingView.showLoading()).doFinally(() -> this.loadingView.hideLoading()).subscribe((Consumer<Pair>) result -> {
                boolean pinValid = (Boolean) result.first;
                boolean hasBankAccount = (Boolean) result.second;
                if (!pinValid) {
                    onPinFailed();
                } else {
                    onPinVerified(hasBankAccount);
                }
            }, (Consumer<Throwable>) throwable -> {
                this.errorPresenter.handleError(throwable);
                getView().showPinError();
                this.submitting = false;
            }));
        }
    }

    private Observable<Boolean> verifyPin(String pin, Pair<AuthToken, String> authTokenAndPin) {
        String hexDigest = PayloadEncryptor.digestHex(pin);
        AuthToken authToken = authTokenAndPin.first;
        return !hexDigest.equalsIgnoreCase(authTokenAndPin.second) ? Observable.just(Boolean.valueOf(false)) : this.sessionStore.verifyPin(pin).concatMap((Function) ((Function<Boolean, ObservableSource>) verified -> this.sessionStore.validateToken(authToken))).concatMap((Function<Boolean, ObservableSource<? extends Boolean>>) valid -> waitForPinInput());
    }

    private Observable<Boolean> checkPinForSession(String pin) {
        return this.sessionStore.setupPin(pin).concatMap((Function<Boolean, ObservableSource<? extends Boolean>>) pinSubmitted -> {
            AuthToken authTokenEntity = this.sessionStore.getAuthToken();
            if (pinSubmitted.booleanValue() && authTokenEntity != null && !MoneyFormatter.isBlank(authTokenEntity.getAccessToken())) {
                return waitForPinInput();
            }
            return Observable.just(Boolean.valueOf(false));
        });
    }

    private Observable<Boolean> waitForPinInput() {
        return this.tracker.loadForPin("via pin").map(account -> account != null);
    }

    private void onPinVerified(boolean hasBankAccount) {
        this.accountStore.setPinSet(true);
        this.accountStore.saveAuthTokenAndPin(null);
        if (hasBankAccount) {
            getView().openWalletOnboarding();
        } else if (this.deeplinkRepository.hasToken()) {
            getView().openDeeplink();
        } else {
            getView().openHome();
        }
    }

    private void onPinFailed() {
        PinState pinState = this.state;
        pinState.attempts++;
        if (this.state.attempts >= 10) {
            this.errorPresenter.handleError(new TooManyPinAttemptsException());
            showTooManyAttempts();
            return;
        }
        getView().showPinError();
        this.submitting = false;
    }

    private void showTooManyAttempts() {
        this.pinGate.whenReady(() -> {
            getView().showErrorMessage(R.string.error_entered_too_many_pins);
            return Unit.INSTANCE;
        });
    }

    public void onForgotPinClicked() {
        this.pinGate.whenReady(() -> {
            getView().navigateToStarter();
            return Unit.INSTANCE;
        });
    }

    // Failed PIN attempt counter, kept across state save and restore.
    static class PinState implements Serializable {
        private int attempts = 0;
    }

    public interface PinView extends BaseView {
        void showErrorMessage(int messageRes);

        void navigateToStarter();

        void openDeeplink();

        void openWalletOnboarding();

        void showPinError();

        void openHome();
    }
}
