/*
 * Joins a local database store and the remote API into one notification preferences repository.
 * Reads combine both sources through the requested DataSource and copy whatever the API returns
 * into the database. Writes and removals go to the API first and reach the database only after the
 * API emits. Adding a notification is a read-modify-write against the API, followed by a fresh API
 * read that updates the database.
 */
package com.velleza.android.repositories;

import com.velleza.android.airtime.NotificationPreferences;
import com.velleza.android.kotlin.api.model.FXNotification;
import com.velleza.android.kotlin.api.source.DataSource;

import io.reactivex.Observable;

public class CombinedNotificationPreferencesRepository implements SettingsRepository {

    /**
     * Always a DbNotificationPreferencesRepository, which throws on request lookup and removal, so
     * this class calls only get and save on it.
     */
    private final SettingsRepository dbRepository;
    private final SettingsRepository apiRepository;

    public CombinedNotificationPreferencesRepository(DbNotificationPreferencesRepository dbPreferencesRepository,
                                                     ApiNotificationPreferencesRepository apiPreferencesRepository) {
        this.dbRepository = dbPreferencesRepository;
        this.apiRepository = apiPreferencesRepository;
    }

    @Override
    public Observable<NotificationPreferences> getNotificationPreferences(DataSource dataSource) {
        return dataSource.merge(dbRepository.getNotificationPreferences(dataSource),
                apiRepository.getNotificationPreferences(dataSource).flatMap(RepositorySaveFunction.create(dbRepository)));
    }

    @Override
    public Observable<NotificationPreferences> saveNotificationPreferences(NotificationPreferences notificationPreferences) {
        return apiRepository.saveNotificationPreferences(notificationPreferences).flatMap(RepositorySaveAfterApiFunction.create(dbRepository));
    }

    @Override
    public Observable<NotificationPreferences> getNotificationPreferencesByRequest(FXNotification fxNotification) {
        // After the changed copy is saved, a second API read provides the value stored locally, so
        // the database holds what the server returns and not the local edit.
        return apiRepository.getNotificationPreferences(DataSource.API)
            .concatMap(notificationPreferences -> {
                notificationPreferences.addOrReplaceFXNotification(fxNotification);
                return apiRepository.saveNotificationPreferences(notificationPreferences);
            })
            .flatMap(__ -> apiRepository.getNotificationPreferences(DataSource.API).flatMap(RepositoryFetchFunction.create(dbRepository)));
    }

    @Override
    public Observable<NotificationPreferences> removeNotification(NotificationPreferences preferences,
                                                                  String requestId) {
        return apiRepository.removeNotification(preferences, requestId).flatMap(RepositoryRemoveFunction.create(dbRepository));
    }
}
