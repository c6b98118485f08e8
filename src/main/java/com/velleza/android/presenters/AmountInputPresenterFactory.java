/*
 * Dagger factory that builds a new AmountInputPresenter on every call; get and create both end in
 * newInstance, and newPresenter builds one the same way, so no presenter is shared.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

public final class AmountInputPresenterFactory implements Factory<AmountInputPresenter> {
    private static final AmountInputPresenterFactory INSTANCE = new AmountInputPresenterFactory();

    @Override
    public AmountInputPresenter get() {
        return create();
    }

    public AmountInputPresenter create() {
        return newInstance();
    }

    public static AmountInputPresenter newInstance() {
        return new AmountInputPresenter();
    }

    public static AmountInputPresenter newPresenter() {
        return new AmountInputPresenter();
    }
}
