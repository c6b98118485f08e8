package com.velleza.android.presenters;

import a.a.b_2;

/**
 * Stateless factory; each call returns a new presenter.
 */
public final class AmountInputPresenterFactory implements b_2<AmountInputPresenter> {
    private static final AmountInputPresenterFactory INSTANCE = new AmountInputPresenterFactory();

    @Override
    public Object get() {
        return create();
    }

    public AmountInputPresenter create() {
        return newInstance();
    }

    /**
     * Has the same effect as newPresenter.
     */
    public static AmountInputPresenter newInstance() {
        return new AmountInputPresenter();
    }

    public static AmountInputPresenter newPresenter() {
        return new AmountInputPresenter();
    }
}
