/*
 * Combines the database-cached and the remote client configuration into one stream, writing each
 * remote result into the cache as it passes. Both source observables are built up front from the
 * same dataSource, and dataSource.merge decides how they are joined.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.ClientConfiguration;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.repository.AccountApi;

public class CombinedSettingsRepository implements AccountApi {

    private final CountrySettingsRepository countrySettingsRepository;
    private final CachedSettingsRepository cachedSettingsRepository;

    public CombinedSettingsRepository(CountrySettingsRepository countrySettingsRepository,
                                      CachedSettingsRepository cachedSettingsRepository) {
        this.countrySettingsRepository = countrySettingsRepository;
        this.cachedSettingsRepository = cachedSettingsRepository;
    }

    @Override
    public io.reactivex.Observable<ClientConfiguration> fetchAccount(DataSource dataSource) {
        final io.reactivex.Observable<ClientConfiguration> cached =
                cachedSettingsRepository.fetchAccount(dataSource);
        // saveSettings runs inside doOnNext and blocks until the write ends; if it throws, the
        // error reaches onErrorReturn and the subscriber gets a default configuration instead.
        final io.reactivex.Observable<ClientConfiguration> accountSettings =
                countrySettingsRepository.fetchAccount(dataSource);

        // Remote settings are stored in the cache; errors and empty results fall back to a default configuration
        return dataSource.merge(
                cached,
                accountSettings.doOnNext(SettingsSaveConsumer.create(cachedSettingsRepository))
        )
                .onErrorReturn(t -> new ClientConfiguration())
                .defaultIfEmpty(new ClientConfiguration());
    }
}
