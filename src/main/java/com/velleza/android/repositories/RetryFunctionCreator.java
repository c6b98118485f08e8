/*
 * Hands out a new RetryWithDelayFunction on each call, pairing the requested RetryPolicy with the
 * SessionState this creator was built with. This lets code outside the package obtain one, since
 * the function's constructor is package-private.
 */
package com.velleza.android.repositories;

import com.velleza.android.app.SessionState;
import com.velleza.android.kotlin.common.repository.RetryPolicy;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
public class RetryFunctionCreator {

    private final SessionState retryConfig;

    public RetryFunctionCreator(SessionState retryConfig) {
        this.retryConfig = retryConfig;
    }

    public Function<Observable<? extends Throwable>, Observable<?>> createRetryFunction(RetryPolicy retryStrategy) {
        return new RetryWithDelayFunction(retryStrategy, retryConfig);
    }
}
