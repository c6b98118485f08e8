/*
 * Dagger factory for PrerequisiteDefaults, which has no dependencies. get() runs through
 * createModel to newModel, which calls the no-argument constructor.
 */
package com.velleza.android.kotlin.mydetails;

import dagger.internal.Factory;

/**
 * Stateless factory held as a single shared instance; each get() still returns a new
 * PrerequisiteDefaults.
 */
public final class PrerequisiteDefaultsFactory implements Factory<PrerequisiteDefaults> {
    /**
     * Created eagerly when the class loads. create() always returns this same object.
     */
    private static final PrerequisiteDefaultsFactory INSTANCE = new PrerequisiteDefaultsFactory();

    @Override
    public PrerequisiteDefaults get() {
        return createModel();
    }

    public static PrerequisiteDefaultsFactory create() {
        return INSTANCE;
    }

    public PrerequisiteDefaults createModel() {
        return newModel();
    }

    public static PrerequisiteDefaults newModel() {
        return new PrerequisiteDefaults();
    }
}
