/*
 * Supplies DbCountryRepository through Dagger's Factory interface. get() goes through provide() to
 * newInstance(), which reads the SessionDatabase provider each time, so every call returns a new
 * repository over whatever database the provider gives.
 */
package com.velleza.android.repositories;

import com.velleza.android.datalayer.persistence.SessionDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DbCountryRepositoryFactory implements Factory<DbCountryRepository> {

    private final Provider<SessionDatabase> databaseProvider;

    public DbCountryRepositoryFactory(Provider<SessionDatabase> databaseProvider) {

        this.databaseProvider = databaseProvider;
    }

    @Override
    public DbCountryRepository get() {
        return provide();
    }

    public DbCountryRepository provide() {
        return newInstance(this.databaseProvider);
    }

    public static DbCountryRepository newInstance(Provider<SessionDatabase> databaseProvider) {

        return new DbCountryRepository(databaseProvider.get());
    }

    /**
     * create() only wraps the provider; the database is not requested until get().
     */
    public static DbCountryRepositoryFactory create(Provider<SessionDatabase> databaseProvider) {
        return new DbCountryRepositoryFactory(databaseProvider);
    }
}
