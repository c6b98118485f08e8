/*
 * Static setters fill CallUsActivity's fields: injectPresenter stores a ScreenTracker in
 * analytics, injectNavigator an AnalyticsTracker in navigator, and injectRouter an EmptyPresenter
 * in presenter. Each one only assigns its argument.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.presenters.EmptyPresenter;

public final class CallUsActivityInjector {
    public static void injectPresenter(CallUsActivity target, ScreenTracker analytics) {
        target.analytics = analytics;
    }

    public static void injectNavigator(CallUsActivity target, AnalyticsTracker navigator) {
        target.navigator = navigator;
    }

    public static void injectRouter(CallUsActivity target, EmptyPresenter presenter) {
        target.presenter = presenter;
    }
}
