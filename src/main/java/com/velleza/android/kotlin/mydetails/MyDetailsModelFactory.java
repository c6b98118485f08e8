package com.velleza.android.kotlin.mydetails;

import dagger.internal.Factory;

/**
 * Stateless factory held as a single shared instance; each get() still returns a new
 * PrerequisiteDefaults.
 */
public final class MyDetailsModelFactory implements Factory<PrerequisiteDefaults> {
    private static final MyDetailsModelFactory INSTANCE = new MyDetailsModelFactory();

    @Override
    public PrerequisiteDefaults get() {
        return createModel();
    }

    public static MyDetailsModelFactory create() {
        return INSTANCE;
    }

    public PrerequisiteDefaults createModel() {
        return newModel();
    }

    public static PrerequisiteDefaults newModel() {
        return new PrerequisiteDefaults();
    }
}
