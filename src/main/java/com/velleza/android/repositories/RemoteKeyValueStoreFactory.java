/*
 * Dagger factory that builds RemoteKeyValueStore from an account API provider; each get() reads
 * the provider and returns a new store.
 */
package com.velleza.android.repositories;

import com.velleza.android.api.VelleZaAccountApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteKeyValueStoreFactory implements Factory<RemoteKeyValueStore> {
    private final Provider<VelleZaAccountApi> apiServiceProvider;

    @Override
    public RemoteKeyValueStore get() {
        return createRemoteKeyValueStore(apiServiceProvider);
    }

    public RemoteKeyValueStoreFactory(Provider<VelleZaAccountApi> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static RemoteKeyValueStore createRemoteKeyValueStore(Provider<VelleZaAccountApi> apiServiceProvider) {
        // The provider is read only here, at build time.
        return new RemoteKeyValueStore(apiServiceProvider.get());
    }

    public static RemoteKeyValueStoreFactory create(Provider<VelleZaAccountApi> apiServiceProvider) {
        // create() only stores the provider; nothing is built until get() is called.
        return new RemoteKeyValueStoreFactory(apiServiceProvider);
    }
}
