package com.velleza.android.presenters;

import com.velleza.android.calculator.ScreenProvider;

import kotlin.jvm.functions.Function0;

/**
 * A Kotlin Function0 wrapper that opens the change-PIN screen on the view it holds, and returns
 * whatever openChangePin returns.
 */
final class ChangePinAction implements Function0 {

    private final ScreenProvider pinView;

    private ChangePinAction(ScreenProvider pinView) {
        this.pinView = pinView;
    }

    static Function0 of(ScreenProvider pinView) {
        return new ChangePinAction(pinView);
    }

    @Override
    public Object invoke() {
        return pinView.navigateToStarter();
    }
}
