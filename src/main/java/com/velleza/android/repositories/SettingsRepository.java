/*
 * Declares the notification preference operations; all four methods return an Observable of
 * NotificationPreferences, so writes and reads alike deliver their result by subscription.
 */
package com.velleza.android.repositories;

import com.velleza.android.airtime.NotificationPreferences;
import com.velleza.android.kotlin.api.model.FXNotification;
import com.velleza.android.kotlin.api.source.DataSource;

import io.reactivex.Observable;
public interface SettingsRepository {

    Observable<NotificationPreferences> saveNotificationPreferences(NotificationPreferences preferences);

    /**
     * Removes the notification with the given request id from the preferences.
     */
    Observable<NotificationPreferences> removeNotification(NotificationPreferences preferences, String requestId);

    Observable<NotificationPreferences> getNotificationPreferencesByRequest(FXNotification preferences);

    /**
     * The only method here that takes a DataSource, as the country and feature repositories also
     * do.
     */
    Observable<NotificationPreferences> getNotificationPreferences(DataSource dataSource);
}
