/*
 * Supplies a Gson to the Dagger graph from NetworkModule.provideIdentityGson; get, provide and
 * provideFromModule each delegate down to provideNonNull, and no instance is kept, so every get()
 * calls the module again.
 */
package com.velleza.android.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

public final class GsonFactory implements Factory<Gson> {
    private final NetworkModule module;

    @Override
    public Gson get() {
        return provide();
    }

    public GsonFactory(NetworkModule module) {
        this.module = module;
    }

    public Gson provide() {
        return provideFromModule(module);
    }

    public static Gson provideFromModule(NetworkModule module) {
        return provideNonNull(module);
    }

    public static GsonFactory create(NetworkModule module) {
        return new GsonFactory(module);
    }

    public static Gson provideNonNull(NetworkModule module) {
        // A null result throws a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideIdentityGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
