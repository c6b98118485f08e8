/*
 * Keeps one ClientConfiguration in the session database as a Gson string. saveSettings swaps out
 * any stored row, and fetchAccount reads the first row back as an Observable.
 */
package com.velleza.android.repositories;

import com.google.gson.Gson;
import com.velleza.android.datalayer.model.ClientConfigurationDb;
import com.velleza.android.datalayer.persistence.SessionDatabase;
import com.velleza.android.kotlin.api.model.ClientConfiguration;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.repository.AccountApi;

public class CachedSettingsRepository implements AccountApi {

    private final SessionDatabase database;
    private final Gson gson;

    public CachedSettingsRepository(SessionDatabase database, Gson gson) {
        this.database = database;
        this.gson = gson;
    }

    @Override
    public io.reactivex.Observable<ClientConfiguration> fetchAccount(DataSource dataSource) {
        // The read runs inside Observable.create, so the database is not touched until
        // subscription; the stream is then handed to dataSource.filterByRule along with
        // DataSource.DB.
        return dataSource.filterByRule(io.reactivex.Observable.create((io.reactivex.ObservableOnSubscribe<ClientConfiguration>) emitter -> {

            final ClientConfigurationDb settings =
                    database.findFirst(ClientConfigurationDb.class);

            if (settings != null) {
                // A missing row, or a payload Gson cannot parse, gives completion with no item.
                try {
                    emitter.onNext(gson.fromJson(settings.getSerialisedConfig(),
                            ClientConfiguration.class
                    ));
                } catch (Exception ignored) {}
            }
            emitter.onComplete();
        }), DataSource.DB
        );

    }

    public void saveSettings(ClientConfiguration config) {
        final ClientConfigurationDb configDB =
                new ClientConfigurationDb(gson.toJson(config));

        // The delete must finish before the save, so the new row is the only one findFirst can
        // return.
        database.deleteAll(ClientConfigurationDb.class)
                .blockingFirst();

        database.saveObject(configDB).blockingFirst();
    }
}
