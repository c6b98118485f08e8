/*
 * Supplies an okhttp3 Cache to the Dagger graph by asking NetworkModule.provideHttpCache for one,
 * using the Application taken from an injected provider; get, provide and the static helpers all
 * lead to provideValue.
 */
package com.velleza.android.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;

import okhttp3.Cache;
public final class CacheFactory implements Factory<Cache> {
    private final NetworkModule module;

    private final javax.inject.Provider<Application> applicationProvider;

    @Override
    public Cache get() {
        return provide();
    }

    public CacheFactory(NetworkModule module, javax.inject.Provider<Application> application) {
        this.module = module;
        this.applicationProvider = application;
    }

    public Cache provide() {
        return provideFromProvider(module, applicationProvider);
    }

    public static Cache provideFromProvider(NetworkModule module, javax.inject.Provider<Application> application) {
        // The Application is taken from its provider only when this runs, so each get() resolves
        // it again.
        return provideValue(module, application.get());
    }

    public static CacheFactory create(NetworkModule module, javax.inject.Provider<Application> applicationProvider) {
        return new CacheFactory(module, applicationProvider);
    }

    public static Cache provideValue(NetworkModule module, Application application) {
        // A null Cache from the module makes checkNotNull throw a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.provideHttpCache(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
