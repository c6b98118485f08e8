package com.velleza.android.repositories;

import com.velleza.android.airtime.NotificationPreferences;
import com.velleza.android.kotlin.api.model.FxNotification;
import com.velleza.android.kotlin.api.source.DataSource;

import io.reactivex.Observable;
/**
 * Reads and saves notification preferences. Each save emits the resulting preferences.
 */
public interface SettingsRepository {

    Observable<NotificationPreferences> saveNotificationPreferences(NotificationPreferences preferences);

    /**
     * Overload that also takes a country string alongside the preferences.
     */
    Observable<NotificationPreferences> removeNotification(NotificationPreferences preferences, String country);

    Observable<NotificationPreferences> getNotificationPreferencesByRequest(FxNotification preferences);

    Observable<NotificationPreferences> getNotificationPreferences(DataSource dataSource);
}
