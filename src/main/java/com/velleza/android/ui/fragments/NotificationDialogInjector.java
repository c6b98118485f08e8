/*
 * Static setter that gives a NotificationDialog its AnalyticsTracker through the errorReporter
 * field.
 */
package com.velleza.android.ui.fragments;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;

final public class NotificationDialogInjector {

    public static void injectErrorReporter(NotificationDialog target, AnalyticsTracker errorReporter) {
        target.errorReporter = errorReporter;
    }

}
