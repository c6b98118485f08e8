/*
 * Runs the two-entry PIN setup on top of PinActivity's pad and dots. Every digit or delete sends
 * the whole current PIN to SetPinPresenter, which answers through the SetPinView callbacks.
 * showConfirmPrompt and showMismatch clear the dots and then report the emptied PIN back, so the
 * presenter's view of the entry always matches the screen. The token from the intent reaches the
 * presenter in initViews. Leaving by back clears the presenter's tokens, and each of the three
 * exits starts its next screen and then finishes this one.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velleza.android.R;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.model.AuthToken;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.presenters.SetPinPresenter;

import kotlin.Unit;

/** Sets the PIN, typed twice, after a login with email and password; the token comes along. */
public class SetPinActivity extends PinActivity implements SetPinPresenter.SetPinView {

    /**
     * Assigned by SetPinActivityInjector.inject. It is read by getPresenter and by every callback
     * below.
     */
    SetPinPresenter presenter;

    /**
     * The token is stored under "auth_token", the same key initViews reads with
     * getSerializableExtra, so the two keys must stay equal.
     */
    public static Intent createIntent(Context context, AuthToken authToken) {
        return new Intent(context, SetPinActivity.class).putExtra("auth_token", authToken);
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_set_pin;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The extra is cast straight to AuthToken, so this screen must be started through
        // createIntent.
        presenter.setPinRequest((AuthToken) getIntent().getSerializableExtra("auth_token"));
        pinPad.setForgotButtonVisibility(View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        // The presenter's tokens are cleared before super closes the screen, so an abandoned setup
        // does not keep them.
        presenter.clearTokens();
        super.onBackPressed();
    }

    @Override
    public void onDigitClick(char digit) {
        pinDots.appendDigit(digit);
        // The presenter always gets the full PIN after each change rather than the single digit,
        // so it judges on its own when an entry is complete.
        presenter.onPinEntered(pinDots.getPin());
    }

    @Override
    public void onDeleteClick() {
        pinDots.deleteDigit();
        presenter.onPinEntered(pinDots.getPin());
    }

    @Override
    public void onForgotClick() {
    }

    @Override
    public void showConfirmPrompt() {
        title.setText(R.string.set_pin_confirm);
        message.setText("");
        // When the clear finishes it runs onPinCleared, which sends the now empty PIN to the
        // presenter before the second entry begins.
        pinDots.clearPin(this::onPinCleared);
    }

    @Override
    public void showMismatch() {
        title.setText(R.string.set_pin_choose);
        message.setText(R.string.set_pin_mismatch);
        // This is the same as the confirm path, except that the dots clear as an error and the
        // title goes back to choosing a PIN.
        pinDots.clearPinAsError(this::onPinCleared);
    }

    /**
     * This returns Unit.INSTANCE so the method reference fits the Kotlin callback that clearPin
     * and clearPinAsError expect.
     */
    private Unit onPinCleared() {
        presenter.onPinEntered(pinDots.getPin());
        return Unit.INSTANCE;
    }

    @Override
    public void openWalletOnboarding() {
        startActivity(WalletOnboardingActivity.createIntent(this));
        // finish removes the PIN setup from the back stack, so back from onboarding does not
        // return here.
        finish();
    }

    @Override
    public void openDeeplink() {
        pinFragment.onDeeplinkReceived();
        finish();
    }

    @Override
    public void openHome() {
        pinFragment.openHome();
        finish();
    }
}
