package com.velleza.android.presenters;

import com.velleza.android.calculator.ChangePinView;

import kotlin.jvm.functions.Function0;

/**
 * A Kotlin Function0 wrapper that sends the view it holds to the starter screen, and returns
 * whatever navigateToStarter returns.
 */
final class ChangePinAction implements Function0 {

    private final ChangePinView pinView;

    private ChangePinAction(ChangePinView pinView) {
        this.pinView = pinView;
    }

    static Function0 of(ChangePinView pinView) {
        return new ChangePinAction(pinView);
    }

    @Override
    public Object invoke() {
        return pinView.navigateToStarter();
    }
}
