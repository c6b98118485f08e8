/*
 * Provides the BankRepository binding by passing a BankRepositoryImpl to
 * AppModule.provideBankRepository. get() calls provideInstance(), which hands the module and
 * provider to the static provideFromProvider. That method resolves one BankRepositoryImpl and
 * passes it to provideFromDependency, which applies a non-null check to the module's result. There
 * is no create() method, so the factory is built with its constructor.
 */
package com.velleza.android.di.providers;

import com.velleza.android.repositories.BankRepository;
import com.velleza.android.repositories.BankRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that exposes BankRepositoryImpl as BankRepository through AppModule.
 */
public final class BankRepositoryBindingFactory implements Factory<BankRepository> {
    private AppModule module;

    /**
     * Queried once for each BankRepository provided; whether it returns the same impl each time
     * depends on the provider.
     */
    private Provider<BankRepositoryImpl> provider;

    public BankRepositoryBindingFactory(AppModule module, Provider<BankRepositoryImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public BankRepository get() {
        // The value is resolved on every call, and no instance is kept by this factory.
        return provideInstance();
    }

    public BankRepository provideInstance() {
        return provideFromProvider(module, provider);
    }

    /**
     * Static form that works without a factory instance, given a module and a provider.
     */
    public static BankRepository provideFromProvider(
          AppModule module, Provider<BankRepositoryImpl> provider) {
        return provideFromDependency(module, provider.get());
    }

    public static BankRepository provideFromDependency(AppModule module, BankRepositoryImpl arg) {
        // If the module returns null, this throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideBankRepository(arg),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
