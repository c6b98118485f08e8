/*
 * Collects a four-digit PIN twice and submits it once both entries match. onPinEntered runs a
 * small step machine driven by the current input length. On a match, submitPin verifies the PIN,
 * marks it set in preferences, validates the auth token given through setPinRequest and checks for
 * a bank account. That check decides whether wallet onboarding, a deeplink or home opens. The
 * token is read only when the confirmed PIN is submitted.
 */
package com.velleza.android.presenters;

import com.velleza.android.errors.SetPinFailedException;
import com.velleza.android.services.AppPreferences;
import com.velleza.android.kotlin.api.model.AuthToken;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.platform.UnitCallbackRunner;
import com.velleza.android.kotlin.common.repository.BankRepository;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;
import com.velleza.android.kotlin.common.util.SessionUtils;

import kotlin.Unit;

import lombok.Setter;

public class SetPinPresenter extends BasePresenter<SetPinPresenter.SetPinView> {

    /**
     * The first entry, kept until the confirmation is compared; it is reset to empty after a
     * mismatch.
     */
    private String firstPin;

    private final UserSecurityRepository account;
    private final AppPreferences pinOwner;
    private final UnitCallbackRunner pinLock;
    private final BankRepository sessionTimer;

    /**
     * Current step. PIN_CONFIRMED has no case in onPinEntered, so input after a match is ignored.
     */
    private PinStep step = PinStep.FIRST_PIN;

    @Setter
    private AuthToken pinRequest;

    SetPinPresenter(UserSecurityRepository account, AppPreferences pinOwner, UnitCallbackRunner pinLock, BankRepository sessionTimer) {
        this.account = account;
        this.pinOwner = pinOwner;
        this.pinLock = pinLock;
        this.sessionTimer = sessionTimer;
    }

    @Override
    public void onStart() {
        screenViewService.trackEntryScreen("set-pin");
    }

    /**
     * Only a length of exactly 4 counts as a full entry. Example: typing 1234 stores it and moves
     * to LATENCY_BETWEEN_PINS. The field still reads 1234, and SECOND_PIN begins only when a
     * callback reports fewer than 4 characters, so the first entry is not taken as its own
     * confirmation.
     */
    public void onPinEntered(String pin) {

        // the latency steps wait until the input is cleared before the next pin is taken
        switch (step) {
            case FIRST_PIN:
                if (4 == pin.length()) {
                    this.firstPin = pin;
                    getView().showConfirmPrompt();
                    step = PinStep.LATENCY_BETWEEN_PINS;
                }
                break;
            case SECOND_PIN:
                if (4 == pin.length() ) {
                    verifyConfirmPin(pin);
                }
                break;
            case LATENCY_BETWEEN_PINS:
                if (pin.length() < 4) {
                    step = PinStep.SECOND_PIN;
                }
                break;
            case LATENCY_RETRY:
                if (pin.length() < 4) {
                    step = PinStep.FIRST_PIN;
                }
                break;
        }
    }

    private void verifyConfirmPin(String pin) {
        // A mismatch discards the first PIN and goes to LATENCY_RETRY, which returns to FIRST_PIN
        // once the field is shortened.
        if (!firstPin.equals(pin)) {
            this.firstPin = "";
            step = PinStep.LATENCY_RETRY;
            getView().showMismatch();
        } else {
            step = PinStep.PIN_CONFIRMED;
            submitPin(pin);
        }
    }

    private void submitPin(final String pin) {
        // The PIN-set flag is written before token validation and the bank account check. An error
        // anywhere in the chain sets it back to false and reports a new SetPinFailedException
        // instead of the original throwable. Work runs on the io scheduler and results arrive on
        // the main thread.
        addDisposable(account.verifyPin(pin)
                .concatMap((Boolean success) -> {
                    pinOwner.setPinSet(true);
                    return account.validateToken(pinRequest);
                })
                .flatMap((Boolean s) -> sessionTimer.hasBankAccount())
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.mainThread()).subscribe(hasBankAccount -> {
                    if (hasBankAccount) {
                        getView().openWalletOnboarding();
                    } else {
                        openDeeplinkOrHome();
                    }
                }, throwable -> {
                    pinOwner.setPinSet(false);
                    errorPresenter.handleError(new SetPinFailedException());
                }));
    }

    @Override
    public void clearTokens() {
        super.clearTokens();
        // Session clearing waits for pinLock.whenReady; the lambda returns Unit.INSTANCE because
        // the callback is a Kotlin function returning Unit.
        pinLock.whenReady(() -> {
            SessionUtils.clearSession();
            return Unit.INSTANCE;
        });
    }

    private void openDeeplinkOrHome() {
        // A token in deeplinkRepository opens the deeplink; otherwise home opens.
        if(deeplinkRepository.hasToken()) {
            getView().openDeeplink();
        } else {
            getView().openHome();
        }
    }

    public interface SetPinView extends BaseView {
        void openWalletOnboarding();

        void showConfirmPrompt();

        void showMismatch();

        void openDeeplink();

        void openHome();
    }

    private enum PinStep {
        FIRST_PIN,
        SECOND_PIN,
        PIN_CONFIRMED,
        LATENCY_RETRY,
        LATENCY_BETWEEN_PINS
    }

}
