package com.velleza.android.repositories;

import com.velleza.android.airtime.NotificationPreferences;
import com.velleza.android.kotlin.api.model.FXNotification;
import com.velleza.android.kotlin.api.source.DataSource;

import io.reactivex.Observable;
/**
 * Reads and saves notification preferences. Each save emits the resulting preferences.
 */
public interface SettingsRepository {

    Observable<NotificationPreferences> savePreferences(NotificationPreferences preferences);

    /**
     * Overload that also takes a country string alongside the preferences.
     */
    Observable<NotificationPreferences> savePreferences(NotificationPreferences preferences, String country);

    Observable<NotificationPreferences> saveFxNotification(FXNotification preferences);

    Observable<NotificationPreferences> getPreferences(DataSource dataSource);
}
