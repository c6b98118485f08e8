/*
 * Dagger factory for MemoryCachedStore that holds providers for the database and the remote
 * questionnaire stores. Each get() reads both providers through createMemoryCachedStore and
 * returns a new store, so each instance starts with its own empty memory map.
 */
package com.velleza.android.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoryCachedStoreFactory implements Factory<MemoryCachedStore> {
    private final Provider<QuestionsDbStore> questionsDbStoreProvider;

    private final Provider<RemoteKeyValueStore> remoteKeyValueStoreProvider;

    @Override
    public MemoryCachedStore get() {
        return createMemoryCachedStore(questionsDbStoreProvider, remoteKeyValueStoreProvider);
    }

    public MemoryCachedStoreFactory(Provider<QuestionsDbStore> questionsDbStoreProvider,
                                    Provider<RemoteKeyValueStore> remoteKeyValueStoreProvider) {
        this.questionsDbStoreProvider = questionsDbStoreProvider;
        this.remoteKeyValueStoreProvider = remoteKeyValueStoreProvider;
    }

    public static MemoryCachedStore createMemoryCachedStore(Provider<QuestionsDbStore> questionsDbStoreProvider,
                                                            Provider<RemoteKeyValueStore> remoteKeyValueStoreProvider) {
        // Argument order follows the constructor: database store first, remote store second.
        return new MemoryCachedStore(questionsDbStoreProvider.get(), remoteKeyValueStoreProvider.get());
    }

    public static MemoryCachedStoreFactory create(Provider<QuestionsDbStore> questionsDbStoreProvider,
                                                  Provider<RemoteKeyValueStore> remoteKeyValueStoreProvider) {
        // create() only stores the providers; nothing is built until get() is called.
        return new MemoryCachedStoreFactory(questionsDbStoreProvider, remoteKeyValueStoreProvider);
    }
}
