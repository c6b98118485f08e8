/*
 * A Consumer that casts each error to Throwable and forwards it to the wrapped ErrorHandler;
 * registration subscribes it to the US states request.
 */
package com.velleza.android.presenters;

import com.velleza.android.kotlin.common.error.ErrorHandler;

import io.reactivex.functions.Consumer;

final class LoadStatesErrorConsumer implements Consumer {

    private final ErrorHandler view;

    private LoadStatesErrorConsumer(ErrorHandler view) {
        this.view = view;
    }

    static Consumer create(ErrorHandler view) {
        return new LoadStatesErrorConsumer(view);
    }

    @Override
    public void accept(Object error) {
        view.handleError((Throwable) error);
    }
}
