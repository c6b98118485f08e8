/*
 * Supplies SelectedCountryHolder through Dagger's Factory interface. create() returns one shared
 * factory, yet each get() builds a new, empty holder.
 */
package com.velleza.android.repositories;

import dagger.internal.Factory;

public final class SelectedCountryHolderFactory implements Factory<SelectedCountryHolder> {

    private static final SelectedCountryHolderFactory INSTANCE = new SelectedCountryHolderFactory();

    @Override
    public SelectedCountryHolder get() {
        return provide();
    }

    public SelectedCountryHolder provide() {
        return newInstance();
    }

    public static SelectedCountryHolder newInstance() {

        return new SelectedCountryHolder();
    }

    public static SelectedCountryHolderFactory create() {
        return INSTANCE;
    }
}
