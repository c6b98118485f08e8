package com.velleza.android.repositories;

import com.velleza.android.airtime.NotificationPreferences;
import com.velleza.android.kotlin.api.model.FxNotification;
import com.velleza.android.kotlin.api.source.DataSource;

import io.reactivex.i;

/**
 * Reads and saves notification preferences. Each save emits the resulting preferences.
 */
public interface SettingsRepository {

    i<NotificationPreferences> savePreferences(NotificationPreferences preferences);

    /**
     * Overload that also takes a country string alongside the preferences.
     */
    i<NotificationPreferences> savePreferences(NotificationPreferences preferences, String country);

    i<NotificationPreferences> saveFxNotification(FxNotification preferences);

    i<NotificationPreferences> getPreferences(DataSource dataSource);
}
