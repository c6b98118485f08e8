/*
 * Dagger factory for SafetyNetChecker that pulls the Application, a SchedulerProvider and a Logger
 * from their providers. The get, provide and static provideInstance paths all end in the same
 * constructor call, and create is the static entry point for wiring the factory.
 */
package com.velleza.android.services;

import android.app.Application;

import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SafetyNetCheckerFactory implements Factory<SafetyNetChecker> {
    private final Provider<Application> applicationProvider;

    /**
     * Supplies the SchedulerProvider passed as the checker's second constructor argument.
     */
    private final Provider<SchedulerProvider> networkMonitorProvider;

    private final Provider<Logger> loggerProvider;

    public SafetyNetCheckerFactory(
            Provider<Application> applicationProvider,
            Provider<SchedulerProvider> networkMonitorProvider,
            Provider<Logger> loggerProvider) {
        this.applicationProvider = applicationProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public SafetyNetChecker get() {
        return provide();
    }

    public SafetyNetChecker provide() {
        return provideInstance(applicationProvider, networkMonitorProvider, loggerProvider);
    }

    /**
     * Calls each provider once per build and passes the values in constructor order: application,
     * scheduler provider, logger. Every call yields a new checker.
     */
    public static SafetyNetChecker provideInstance(
            Provider<Application> applicationProvider,
            Provider<SchedulerProvider> networkMonitorProvider,
            Provider<Logger> loggerProvider) {
        return new SafetyNetChecker(applicationProvider.get(), networkMonitorProvider.get(), loggerProvider.get());
    }

    public static SafetyNetCheckerFactory create(
            Provider<Application> applicationProvider,
            Provider<SchedulerProvider> networkMonitorProvider,
            Provider<Logger> loggerProvider) {
        return new SafetyNetCheckerFactory(applicationProvider, networkMonitorProvider, loggerProvider);
    }
}
