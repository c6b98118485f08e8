/*
 * Fetches the client configuration from the account API for the user's country and wraps each
 * response in a ClientConfiguration. The country code is read from UserRepository when
 * fetchAccount is called, not at subscription.
 */
package com.velleza.android.repositories;

import com.velleza.android.api.VelleZaAccountApi;
import com.velleza.android.kotlin.api.model.Account;
import com.velleza.android.kotlin.api.model.ClientConfiguration;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.repository.AccountApi;
import com.velleza.android.kotlin.common.repository.UserRepository;

public class CountrySettingsRepository implements AccountApi {

    private final VelleZaAccountApi apiService;
    private final UserRepository userRepository;

    CountrySettingsRepository(VelleZaAccountApi apiService, UserRepository userRepository) {
        this.apiService = apiService;
        this.userRepository = userRepository;
    }

    @Override
    public io.reactivex.Observable<ClientConfiguration> fetchAccount(DataSource dataSource) {
        Account config = userRepository.getConfig();
        // With no stored account the code is null and getConfiguration is still called with it;
        // the resulting stream goes to filterByRule tagged DataSource.API.
        String code = config == null ? null : config.getCountry().getCode();
        return dataSource.filterByRule(apiService.getConfiguration(code)
                .map(ClientConfiguration::new), DataSource.API
        );
    }
}
