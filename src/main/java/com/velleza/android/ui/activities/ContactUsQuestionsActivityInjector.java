/*
 * Three setters fill ContactUsQuestionsActivity's fields. injectNavigator stores an
 * AnalyticsTracker in resourceProvider, injectRouter the ContactUsPresenter from the presenters
 * package in presenter, and injectPresenter a ScreenTracker in dependency. Each only assigns its
 * argument without checking it.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.presenters.ContactUsPresenter;

public final class ContactUsQuestionsActivityInjector {
    public static void injectNavigator(ContactUsQuestionsActivity activity, AnalyticsTracker resourceProvider) {
        activity.resourceProvider = resourceProvider;
    }

    public static void injectRouter(ContactUsQuestionsActivity activity, ContactUsPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectPresenter(ContactUsQuestionsActivity activity, ScreenTracker dependency) {
        activity.dependency = dependency;
    }
}
