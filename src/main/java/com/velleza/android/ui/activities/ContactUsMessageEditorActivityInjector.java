/*
 * Three setters fill ContactUsMessageEditorActivity's fields. injectPresenter puts a ScreenTracker
 * in dependency, injectNavigator an AnalyticsTracker in resourceProvider, and injectRouter the
 * TransactionContactPresenter in presenter. Each is a plain assignment with no checks, so a null
 * argument is stored as null.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.presenters.TransactionContactPresenter;

public final class ContactUsMessageEditorActivityInjector {
    public static void injectPresenter(ContactUsMessageEditorActivity activity, ScreenTracker dependency) {
        activity.dependency = dependency;
    }

    public static void injectNavigator(ContactUsMessageEditorActivity activity, AnalyticsTracker resourceProvider) {
        activity.resourceProvider = resourceProvider;
    }

    public static void injectRouter(ContactUsMessageEditorActivity activity, TransactionContactPresenter presenter) {
        activity.presenter = presenter;
    }
}
