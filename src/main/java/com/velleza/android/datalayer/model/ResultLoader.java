/*
 * Runs an Observable load and hands its result to the callbacks passed to load and to any
 * callbacks registered through awaitValue while the load is in flight. load subscribes with a
 * timeout and delivers on the main thread; the state field decides whether waiting callbacks fire
 * on delivery or whether awaitValue answers at once with the stored value.
 */
package com.velleza.android.datalayer.model;

import com.velleza.android.kotlin.common.platform.SchedulerProvider;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ResultLoader<T> {
    private final int timeoutSeconds;
    private final SchedulerProvider schedulers;

    public ResultLoader(SchedulerProvider schedulers) {
        this(schedulers, 30);
    }

    ResultLoader(SchedulerProvider schedulers, int timeoutSeconds) {
        this.schedulers = schedulers;
        this.timeoutSeconds = timeoutSeconds;
    }

    private int state = IDLE;
    private T value;
    private Function1<T, Unit> onSuccess;
    private Function1<Throwable, Unit> onError;
    private Function1<T, Unit> onReady;
    private Function0 onFinished;

    private static final int IDLE = 0;
    private static final int LOADING = 1;
    // still loading, with a caller waiting in awaitValue
    private static final int READY = 2;
    private static final int ERRORED = 3;

    public void load(Observable<T> observable, Function1<T, Unit> success, Function1<Throwable, Unit> error) {
        onSuccess = success;
        onError = error;

        // LOADING is set on subscription, and a timeout error reaches deliverError like any other
        // failure.
        observable
                .doOnSubscribe(it -> state = LOADING)
                .timeout(timeoutSeconds, TimeUnit.SECONDS)
                .observeOn(schedulers.mainThread())
                .subscribe(this::deliverValue, this::deliverError)
        ;
    }

    public void awaitValue(Function0 onStart, Function0 onFinish, Function1<T, Unit> onReady) {
        if(state == LOADING || state == READY) {
            Function1<T, Unit> earlierReady = state == READY ? this.onReady : null;
            Function0 earlierFinished = state == READY ? onFinished : null;
            state = READY;
            // Waiters chain in order: with A then B waiting, onReady runs A(v) then B(v); coming
            // from LOADING, older callbacks are dropped instead of chained.
            this.onReady = earlierReady == null ? onReady : v -> { earlierReady.invoke(v); return onReady.invoke(v); };
            onFinished = earlierFinished == null ? onFinish : () -> { earlierFinished.invoke(); return onFinish.invoke(); };
            onStart.invoke();
        } else {
            // When idle or errored, this answers at once with the last delivered value, which is
            // null if none has arrived yet.
            onReady.invoke(value);
        }
    }

    public void clear() {
        onSuccess = null;
        onError = null;
        onReady = null;
        onFinished = null;
    }

    private void deliverValue(T value) {
        this.value = value;
        if (onSuccess != null) {
            onSuccess.invoke(value);
        }

        // Waiting callbacks fire only in READY, and onFinished runs before onReady.
        if(state == READY) {
            if(onFinished != null) {
                onFinished.invoke();
            }

            if(onReady != null) {
                onReady.invoke(value);
            }
        }

        state = IDLE;
    }

    private void deliverError(Throwable error) {
        if(state == READY && onFinished != null) {
            onFinished.invoke();
        }

        // On error onReady never runs, and later awaitValue calls get the stored value at once.
        state = ERRORED;

        if(onError != null) {
            onError.invoke(error);
        }
    }
}
