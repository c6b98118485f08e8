/*
 * Dagger factory that builds an AppPreferences from an Application and a Gson, each taken from its
 * provider at the moment of construction.
 */
package com.velleza.android.services;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppPreferencesFactory implements Factory<AppPreferences> {
    private final Provider<Application> applicationProvider;

    private final Provider<Gson> gsonProvider;

    public AppPreferencesFactory(Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
        this.applicationProvider = applicationProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public AppPreferences get() {
        return provide();
    }

    public AppPreferences provide() {
        return provideInstance(applicationProvider, gsonProvider);
    }

    /**
     * Calls both providers on every use, so each get() builds a new AppPreferences; nothing here
     * caches the instance.
     */
    public static AppPreferences provideInstance(Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
        return new AppPreferences(applicationProvider.get(), gsonProvider.get());
    }

    public static AppPreferencesFactory create(Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
        return new AppPreferencesFactory(applicationProvider, gsonProvider);
    }
}
