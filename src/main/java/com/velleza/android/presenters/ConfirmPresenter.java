package com.velleza.android.presenters;

import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;

/**
 * Confirmation screen presenter with no constructor dependencies.
 */
public class ConfirmPresenter extends BasePresenter<ConfirmPresenter.ConfirmView> {
    ConfirmPresenter() {
    }

    /**
     * Flushes the event tracking service first, then tells the view to show the confirmed state.
     */
    public void sendScreenView() {
        this.eventTrackingService.flush();
        getView().showConfirmed();
    }

    public interface ConfirmView extends BaseView {
        void showConfirmed();
    }
}
