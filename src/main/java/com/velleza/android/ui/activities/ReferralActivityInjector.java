/*
 * Must stay in ReferralActivity's package because the field it writes has package access; calling
 * it again replaces the presenter.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.ReferAFriendPresenter;

/**
 * Assigns the presenter field only.
 */
public final class ReferralActivityInjector {
    public static void inject(ReferralActivity activity, ReferAFriendPresenter presenter) {
        activity.presenter = presenter;
    }
}
