/*
 * Shaped as an RxJava retryWhen handler: each upstream error is mapped to a signal stream, where
 * an emitted item asks for a resubscribe and an error ends the retries. Only an
 * UnknownHostException under RETRY_WITH_DELAY gets a signal; every other error is passed on
 * unchanged.
 */
package com.velleza.android.repositories;

import com.velleza.android.app.SessionState;
import com.velleza.android.kotlin.common.repository.RetryPolicy;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

public class RetryWithDelayFunction implements Function<Observable<? extends Throwable>, Observable<?>> {

    private final RetryPolicy retryStrategy;
    private final SessionState retryConfig;

    RetryWithDelayFunction(RetryPolicy retryStrategy, SessionState retryConfig) {
        this.retryStrategy = retryStrategy;
        this.retryConfig = retryConfig;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> observable) {
        return observable.flatMap((Function) ((Function<Throwable, Observable>) throwable -> {
            if (retryStrategy == RetryPolicy.RETRY_WITH_DELAY && throwable instanceof UnknownHostException) {
                // In the foreground the retry fires after a fixed 5000 ms. Otherwise it waits
                // until foregroundState emits 1.
                return retryConfig.isForeground() ? Observable.timer(5000L, TimeUnit.MILLISECONDS) : retryIfOnline();

            }
            return Observable.error(throwable);
        }));
    }

    private Observable<Integer> retryIfOnline() {
        // filter lets only the value 1 through, and takeUntil completes right after that first 1,
        // so each error yields at most one retry signal. If 1 never arrives, no retry happens.
        return retryConfig.foregroundState()
                .filter((Predicate<Integer>) state -> state == 1)
                .takeUntil((Predicate<Integer>) state -> state == 1);
    }
}
