package com.velleza.android.presenters;

import com.velleza.android.calculator.ScreenProvider;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.platform.UnitCallbackRunner;

/**
 * Opens the change-PIN screen once the runner decides it is ready.
 */
public class ChangePinPresenter extends BasePresenter<ScreenProvider> {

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
