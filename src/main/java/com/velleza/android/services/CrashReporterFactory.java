/*
 * Dagger factory for CrashReporter with no dependencies, kept as one shared INSTANCE. Each get()
 * still constructs a new CrashReporter, which holds no state.
 */
package com.velleza.android.services;

import dagger.internal.Factory;

public final class CrashReporterFactory implements Factory<CrashReporter> {
    private static final CrashReporterFactory INSTANCE = new CrashReporterFactory();

    @Override
    public CrashReporter get() {
        return provide();
    }

    public CrashReporter provide() {
        return provideInstance();
    }

    public static CrashReporter provideInstance() {
        return new CrashReporter();
    }

    public static CrashReporterFactory getInstance() {
        return INSTANCE;
    }
}
