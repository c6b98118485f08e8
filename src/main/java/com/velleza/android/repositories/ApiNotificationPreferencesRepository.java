/*
 * Reads and writes notification preferences through the remote API and returns each call as an
 * RxJava Observable. A fetch that fails with status 404 falls back to defaults created on the
 * server. Saving and removal both emit the same preferences object the caller passed in.
 * Request-based lookup is not supported here; CombinedNotificationPreferencesRepository builds on
 * these calls and adds a local store.
 */
package com.velleza.android.repositories;

import com.velleza.android.airtime.NotificationPreferences;
import com.velleza.android.kotlin.api.HttpErrorsKt;
import com.velleza.android.kotlin.api.model.FXNotification;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.api.VelleZaApi;

import io.reactivex.Observable;

public class ApiNotificationPreferencesRepository implements SettingsRepository {

    private final VelleZaApi apiService;

    public ApiNotificationPreferencesRepository(VelleZaApi apiService) {
        this.apiService = apiService;
    }

    /**
     * The whole stream, fallback included, goes to dataSource.filterByRule tagged DataSource.API.
     * The fourth argument, Observable::error, turns any other throwable back into an error stream.
     */
    @Override
    public Observable<NotificationPreferences> getNotificationPreferences(DataSource dataSource) {
        // On a 404 the default preferences are created and saved instead
        return dataSource.filterByRule(apiService.getNotificationPreferences()
            .onErrorResumeNext((Throwable throwable) -> HttpErrorsKt.mapHttpError(throwable,
                httpStatusCode -> httpStatusCode == 404,
                throwable2 -> getDefaultNotificationPreferences(),
                Observable::error)), DataSource.API);
    }

    /**
     * Fresh defaults are built only when the fallback runs, and nothing reaches the server until
     * the result is subscribed.
     */
    private Observable<NotificationPreferences> getDefaultNotificationPreferences() {
        NotificationPreferences notificationPreferences = NotificationPreferences.createDefaultNotificationPreferences();
        return saveDefaultNotificationPreferences(notificationPreferences);
    }

    private Observable<NotificationPreferences> saveDefaultNotificationPreferences(NotificationPreferences notificationPreferences) {
        // Whatever the create call emits is discarded, and the preferences that were sent are
        // emitted in its place.
        return apiService.createNotificationPreferences(notificationPreferences).map(o -> notificationPreferences);
    }

    @Override
    public Observable<NotificationPreferences> saveNotificationPreferences(NotificationPreferences notificationPreferences) {
        // Emits the argument itself, not a server copy, for each item the update call emits.
        return apiService.updateNotificationPreferences(notificationPreferences).map(aVoid -> notificationPreferences);
    }

    @Override
    public Observable<NotificationPreferences> getNotificationPreferencesByRequest(FXNotification fxNotification) {
        // Throws as soon as it is called instead of returning an error stream.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<NotificationPreferences> removeNotification(NotificationPreferences notificationPreferences, String notificationRequestId) {
        return apiService.deleteFxNotification(notificationRequestId)
            .map(aNullableOnFullResult -> {
                // The passed object is changed in place, and only after the server delete emits,
                // so a delete that completes with no item leaves it unchanged.
                notificationPreferences.removeFXNotification(notificationRequestId);
                return notificationPreferences;
            });
    }
}
