/*
 * Dagger factory that builds a WalletPaymentService over the TransactionDataSource taken from its
 * provider; get and provide both route through the static provideInstance.
 */
package com.velleza.android.services;

import com.velleza.android.repositories.TransactionDataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletPaymentServiceFactory implements Factory<WalletPaymentService> {
    private final Provider<TransactionDataSource> repositoryProvider;

    public WalletPaymentServiceFactory(Provider<TransactionDataSource> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public WalletPaymentService get() {
        return provide();
    }

    public WalletPaymentService provide() {
        return provideInstance(repositoryProvider);
    }

    /**
     * Each call asks the provider again and builds a new service, so this factory keeps no
     * instance of its own.
     */
    public static WalletPaymentService provideInstance(Provider<TransactionDataSource> repositoryProvider) {
        return new WalletPaymentService(repositoryProvider.get());
    }

    public static WalletPaymentServiceFactory create(Provider<TransactionDataSource> repositoryProvider) {
        return new WalletPaymentServiceFactory(repositoryProvider);
    }
}
