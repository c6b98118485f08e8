package com.velleza.android.presenters;

import com.velleza.android.calculator.ChangePinView;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.platform.UnitCallbackRunner;

/**
 * Logs the user out through the runner, then sends the view to the starter screen.
 */
public class ChangePinPresenter extends BasePresenter<ChangePinView> {

    private UnitCallbackRunner pinUseCase;

    ChangePinPresenter(UnitCallbackRunner pinUseCase) {
        this.pinUseCase = pinUseCase;
        setScreenTrackingParams(ScreenCategory.PROFILE, "/profile/settings/change-pin");
    }

    public void changePin() {
        // The action captures the view at this moment. If the runner delays, it still calls that
        // same view.
        pinUseCase.whenReady(ChangePinAction.of(getView()));
    }
}
