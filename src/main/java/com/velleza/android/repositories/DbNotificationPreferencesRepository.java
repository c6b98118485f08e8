/*
 * Keeps notification preferences in the session database as one stored record. A read looks up the
 * first record and converts it to the API model, emitting nothing when none is stored. A save
 * deletes every stored record before writing the new one. Request lookup and removal are not
 * supported and throw as soon as they are called.
 */
package com.velleza.android.repositories;

import com.velleza.android.airtime.NotificationPreferences;
import com.velleza.android.datalayer.model.NotificationPreferencesDb;
import com.velleza.android.datalayer.persistence.SessionDatabase;
import com.velleza.android.kotlin.api.model.FXNotification;
import com.velleza.android.kotlin.api.source.DataSource;

import io.reactivex.Observable;

public class DbNotificationPreferencesRepository implements SettingsRepository {

    private final SessionDatabase database;

    public DbNotificationPreferencesRepository(SessionDatabase database) {
        this.database = database;
    }

    @Override
    public Observable<NotificationPreferences> getNotificationPreferences(DataSource dataSource) {
        // The lookup runs again on each subscription, so a later subscriber sees later saves.
        return dataSource.filterByRule(Observable.create(emitter -> {
            NotificationPreferencesDb preferencesDb =
                    database.findFirst(NotificationPreferencesDb.class);
            if (preferencesDb != null) {
                emitter.onNext(preferencesDb.toApiModel());
            }
            emitter.onComplete();
        }), DataSource.DB);
    }

    @Override
    public Observable<NotificationPreferences> saveNotificationPreferences(NotificationPreferences dataDone) {
        // Stored preferences are replaced as a whole
        NotificationPreferencesDb preferencesDb = NotificationPreferencesDb.fromApiModel(dataDone);
        // The conversion above runs when this method is called, but the delete and the save wait
        // for subscription. The emitted value is the argument itself, not a fresh read.
        return database.deleteAll(NotificationPreferencesDb.class)
                .flatMap(ignored -> database.saveObject(preferencesDb))
                .map(ignored -> dataDone);
    }

    @Override
    public Observable<NotificationPreferences> getNotificationPreferencesByRequest(FXNotification fxNotification) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<NotificationPreferences> removeNotification(NotificationPreferences preferences,
                                                                  String requestId) {
        throw new UnsupportedOperationException();
    }
}
