/*
 * BasePresenter subclass for the force-upgrade screen. Its single action flushes the inherited
 * eventTrackingService and then asks the view to open the store listing.
 */
package com.velleza.android.presenters;

import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;

/**
 * Force-upgrade screen presenter with no constructor dependencies.
 */
public class ForceUpgradePresenter extends BasePresenter<ForceUpgradePresenter.ForceUpgradeView> {
    /**
     * Package-private, so it can only be created from within its own package.
     */
    ForceUpgradePresenter() {
    }

    /**
     * Flushes the event tracking service first, then has the view open the app's store listing.
     */
    public void onUpdateClicked() {
        this.eventTrackingService.flush();
        getView().openStoreListing();
    }

    public interface ForceUpgradeView extends BaseView {
        void openStoreListing();
    }
}
