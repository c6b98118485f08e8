/*
 * Dagger factory that builds a PayloadEncryptor around the Logger taken from its provider.
 */
package com.velleza.android.services;

import com.velleza.android.kotlin.common.logging.Logger;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PayloadEncryptorFactory implements Factory<PayloadEncryptor> {
    private final Provider<Logger> loggerProvider;

    public PayloadEncryptorFactory(Provider<Logger> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    @Override
    public PayloadEncryptor get() {
        return provide();
    }

    public PayloadEncryptor provide() {
        return provideInstance(loggerProvider);
    }

    /**
     * Builds a new encryptor on every call; each instance keeps its own iv field, so encryptors
     * from separate get() calls share no IV state.
     */
    public static PayloadEncryptor provideInstance(Provider<Logger> loggerProvider) {
        return new PayloadEncryptor(loggerProvider.get());
    }

    public static PayloadEncryptorFactory create(Provider<Logger> loggerProvider) {
        return new PayloadEncryptorFactory(loggerProvider);
    }
}
