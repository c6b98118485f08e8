/*
 * Passes PIN keypad events to the presenter and carries out its answers. A wrong PIN shows a
 * message and clears the dots as an error. Success opens home, a pending deeplink or wallet
 * onboarding, and then finishes this screen. Errors and a forgotten PIN lead to the starter
 * screen.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.velleza.android.R;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.presenters.PinPresenter;

/** PIN entry of a stored session; "forgot PIN" and too many wrong PINs log out to the starter. */
public class LoginWithPinActivity extends PinActivity implements PinPresenter.PinView {

    PinPresenter loginPresenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginWithPinActivity.class);
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_with_pin;
    }

    @Override
    protected BasePresenter getPresenter() {
        return loginPresenter;
    }

    @Override
    public void onDigitClick(char digit) {
        // The digit is appended first, and then the whole PIN entered so far is submitted. The
        // presenter therefore sees every length, not only a complete PIN.
        pinDots.appendDigit(digit);
        loginPresenter.submitPin(pinDots.getPin());
    }

    @Override
    public void onDeleteClick() {
        // Deleting does not submit; the shorter PIN reaches the presenter with the next digit.
        pinDots.deleteDigit();
    }

    @Override
    public void onForgotClick() {
        loginPresenter.onForgotPinClicked();
    }

    @Override
    public void showPinError() {
        message.setText(R.string.login_with_pin_wrong);
        pinDots.clearPinAsError(null);
    }

    @Override
    public void showErrorMessage(int messageRes) {
        Toast.makeText(this, messageRes, Toast.LENGTH_LONG).show();
        // Unlike the paths that open home, a deeplink or onboarding, this one does not call
        // finish().
        startActivity(StarterActivity.createIntent(this));
    }

    @Override
    public void navigateToStarter() {
        startActivity(StarterActivity.createIntent(this));
    }

    @Override
    public void openWalletOnboarding() {
        startActivity(WalletOnboardingActivity.createIntent(this));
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
