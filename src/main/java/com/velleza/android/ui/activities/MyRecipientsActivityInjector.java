/*
 * Assigns MyRecipientsActivity's fields. inject sets the MyRecipientsPresenter into presenter, and
 * injectNavigator sets an AnalyticsTracker into analytics. Neither does anything else.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.presenters.MyRecipientsPresenter;

public final class MyRecipientsActivityInjector {
    public static void inject(MyRecipientsActivity activity, MyRecipientsPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectNavigator(MyRecipientsActivity target, AnalyticsTracker analytics) {
        target.analytics = analytics;
    }
}
