/*
 * Adapts an ErrorHandler to an RxJava Consumer<Throwable> so it can be passed straight to
 * subscribe; each error received is forwarded unchanged to handleError. Instances come only from
 * createErrorConsumer.
 */
package com.velleza.android.presenters;

import com.velleza.android.kotlin.common.error.ErrorHandler;

import io.reactivex.functions.Consumer;

final class ErrorConsumer implements Consumer<Throwable> {

    private final ErrorHandler errorHandler;

    private ErrorConsumer(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    static Consumer<Throwable> createErrorConsumer(ErrorHandler errorHandler) {
        return new ErrorConsumer(errorHandler);
    }

    @Override
    public void accept(Throwable throwable) {
        errorHandler.handleError(throwable);
    }
}
