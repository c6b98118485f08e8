/*
 * Dagger factory that builds QuestionsDbStore from a session database provider; each get() reads
 * the provider and returns a new store, and create() only wraps the provider.
 */
package com.velleza.android.repositories;

import com.velleza.android.datalayer.persistence.SessionDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionsDbStoreFactory implements Factory<QuestionsDbStore> {
    private final Provider<SessionDatabase> databaseProvider;

    @Override
    public QuestionsDbStore get() {
        return createQuestionsDbStore(databaseProvider);
    }

    public QuestionsDbStoreFactory(Provider<SessionDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static QuestionsDbStore createQuestionsDbStore(Provider<SessionDatabase> databaseProvider) {
        // Reading the provider here defers getting the database until get() is called.
        return new QuestionsDbStore(databaseProvider.get());
    }

    public static QuestionsDbStoreFactory create(Provider<SessionDatabase> databaseProvider) {
        return new QuestionsDbStoreFactory(databaseProvider);
    }
}
