/*
 * Supplies DbFeatureRepository through Dagger's Factory interface. get() calls provide(), then
 * newInstance(), which reads the SessionDatabase provider each time, so every get() returns a new
 * repository over the database that provider supplies.
 */
package com.velleza.android.repositories;

import com.velleza.android.datalayer.persistence.SessionDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DbFeatureRepositoryFactory implements Factory<DbFeatureRepository> {

    private final Provider<SessionDatabase> databaseProvider;

    public DbFeatureRepositoryFactory(Provider<SessionDatabase> databaseProvider) {

        this.databaseProvider = databaseProvider;
    }

    @Override
    public DbFeatureRepository get() {
        return provide();
    }

    public DbFeatureRepository provide() {
        return newInstance(this.databaseProvider);
    }

    public static DbFeatureRepository newInstance(Provider<SessionDatabase> databaseProvider) {

        return new DbFeatureRepository(databaseProvider.get());
    }

    /**
     * create() only stores the provider; no database is requested until get() runs.
     */
    public static DbFeatureRepositoryFactory create(Provider<SessionDatabase> databaseProvider) {
        return new DbFeatureRepositoryFactory(databaseProvider);
    }
}
