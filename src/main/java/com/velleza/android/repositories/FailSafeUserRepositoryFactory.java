/*
 * Supplies FailSafeUserRepository through Dagger's Factory interface from six providers:
 * Application, RemoteRepository, SessionDatabase, Logger, RetryFunctionCreator and AccountMapper.
 * get() calls provide(), which hands all six providers to newInstance(). newInstance() reads each
 * provider once and passes the values to the constructor in that fixed order. Every get()
 * therefore builds a new repository, while whether its dependencies are shared depends on the
 * providers themselves.
 */
package com.velleza.android.repositories;

import android.app.Application;

import com.velleza.android.datalayer.persistence.SessionDatabase;
import com.velleza.android.kotlin.cache.models.AccountMapper;
import com.velleza.android.kotlin.common.logging.Logger;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FailSafeUserRepositoryFactory implements Factory<FailSafeUserRepository> {

    /**
     * The fields keep providers rather than values, so none of the six dependencies is resolved
     * until a repository is requested.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<RemoteRepository> remoteRepositoryProvider;
    private final Provider<SessionDatabase> databaseProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<RetryFunctionCreator> retryFunctionCreatorProvider;
    private final Provider<AccountMapper> accountMapperProvider;

    public FailSafeUserRepositoryFactory(Provider<Application> applicationProvider, Provider<RemoteRepository> remoteRepositoryProvider, Provider<SessionDatabase> databaseProvider, Provider<Logger> loggerProvider, Provider<RetryFunctionCreator> retryFunctionCreatorProvider, Provider<AccountMapper> accountMapperProvider) {

        this.applicationProvider = applicationProvider;
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        this.databaseProvider = databaseProvider;
        this.loggerProvider = loggerProvider;
        this.retryFunctionCreatorProvider = retryFunctionCreatorProvider;
        this.accountMapperProvider = accountMapperProvider;
    }

    @Override
    public FailSafeUserRepository get() {
        return provide();
    }

    public FailSafeUserRepository provide() {
        return newInstance(this.applicationProvider, this.remoteRepositoryProvider, this.databaseProvider, this.loggerProvider, this.retryFunctionCreatorProvider, this.accountMapperProvider);
    }

    public static FailSafeUserRepository newInstance(Provider<Application> applicationProvider, Provider<RemoteRepository> remoteRepositoryProvider, Provider<SessionDatabase> databaseProvider, Provider<Logger> loggerProvider, Provider<RetryFunctionCreator> retryFunctionCreatorProvider, Provider<AccountMapper> accountMapperProvider) {

        // Each provider's get() is called exactly once per repository, in the order listed. Any
        // provider that does work on get() runs in this sequence.
        return new FailSafeUserRepository(
                applicationProvider.get(),
                remoteRepositoryProvider.get(),
                databaseProvider.get(),
                loggerProvider.get(),
                retryFunctionCreatorProvider.get(),
                accountMapperProvider.get());
    }

    /**
     * create() only stores the six providers and builds nothing; a repository appears only on
     * get(), provide() or newInstance().
     */
    public static FailSafeUserRepositoryFactory create(Provider<Application> applicationProvider, Provider<RemoteRepository> remoteRepositoryProvider, Provider<SessionDatabase> databaseProvider, Provider<Logger> loggerProvider, Provider<RetryFunctionCreator> retryFunctionCreatorProvider, Provider<AccountMapper> accountMapperProvider) {
        return new FailSafeUserRepositoryFactory(applicationProvider, remoteRepositoryProvider, databaseProvider, loggerProvider, retryFunctionCreatorProvider, accountMapperProvider);
    }
}
