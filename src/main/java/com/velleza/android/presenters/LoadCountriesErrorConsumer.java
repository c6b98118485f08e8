/*
 * A Consumer that casts what it receives to Throwable and passes it to the wrapped ErrorHandler;
 * registration uses it when loading the country list fails.
 */
package com.velleza.android.presenters;

import com.velleza.android.kotlin.common.error.ErrorHandler;

import io.reactivex.functions.Consumer;

final class LoadCountriesErrorConsumer implements Consumer {

    private final ErrorHandler view;

    private LoadCountriesErrorConsumer(ErrorHandler view) {
        this.view = view;
    }

    static Consumer create(ErrorHandler view) {
        return new LoadCountriesErrorConsumer(view);
    }

    @Override
    public void accept(Object error) {
        view.handleError((Throwable) error);
    }
}
