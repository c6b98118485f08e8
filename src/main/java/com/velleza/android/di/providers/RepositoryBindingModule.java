/*
 * Exposes a CombinedSettingsRepository as the AccountApi type by returning it unchanged from bind.
 */
package com.velleza.android.di.providers;

import com.velleza.android.kotlin.common.repository.AccountApi;
import com.velleza.android.repositories.CombinedSettingsRepository;

public class RepositoryBindingModule {
    AccountApi bind(CombinedSettingsRepository repository) {
        return repository;
    }
}
