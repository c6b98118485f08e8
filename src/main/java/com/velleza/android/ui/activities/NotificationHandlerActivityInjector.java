/*
 * Stores a PushNotificationHandler in NotificationHandlerActivity's presenter field; the method is
 * only this assignment.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.PushNotificationHandler;

public final class NotificationHandlerActivityInjector {
    public static void inject(NotificationHandlerActivity activity, PushNotificationHandler presenter) {
        activity.presenter = presenter;
    }
}
