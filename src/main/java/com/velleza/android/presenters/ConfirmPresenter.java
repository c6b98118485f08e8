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
     * Flushes the event tracking service first, then has the view open the app's store listing.
     */
    public void onUpdateClicked() {
        this.eventTrackingService.flush();
        getView().openStoreListing();
    }

    public interface ConfirmView extends BaseView {
        void openStoreListing();
    }
}
