/*
 * Sits in front of the RxJava2 call adapter factory. Retrofit asks it for an adapter per service
 * method; it takes the delegate's adapter and wraps it. When a call is adapted, the wrapper adds
 * an onErrorResumeNext step to whichever reactive type comes back, converting only HttpException.
 * The shared Gson instance is handed to each wrapped throwable.
 */
package com.velleza.android.api;

import com.google.gson.Gson;
import com.velleza.android.kotlin.api.HttpInfoWrappedThrowable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Wraps the Rx call adapter so that an HTTP error status reaches subscribers as
 * HttpInfoWrappedThrowable, the type the HttpErrors helpers and the presenters test for. Other
 * failures, such as no connection, pass unchanged.
 */
public class ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    /**
     * The stock Rx factory, which still does all of the adapting.
     */
    private final RxJava2CallAdapterFactory delegate;
    private final Gson gson;

    private ErrorHandlingCallAdapterFactory(RxJava2CallAdapterFactory delegate, Gson gson) {
        this.delegate = delegate;
        this.gson = gson;
    }

    public static ErrorHandlingCallAdapterFactory create(RxJava2CallAdapterFactory delegate, Gson gson) {
        return new ErrorHandlingCallAdapterFactory(delegate, gson);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // A null from the delegate means it cannot handle this return type. Passing the null on
        // lets Retrofit try the next registered factory.
        CallAdapter<?, ?> adapter = delegate.get(returnType, annotations, retrofit);
        return adapter == null ? null : new ErrorHandlingCallAdapter<>(adapter);
    }

    /**
     * Only HttpException, which Retrofit's Rx adapters raise for non-2xx responses, is converted;
     * IOException and everything else pass through unchanged.
     */
    private Throwable wrap(Throwable throwable) {
        return throwable instanceof HttpException
                ? new HttpInfoWrappedThrowable((HttpException) throwable, gson) : throwable;
    }

    private final class ErrorHandlingCallAdapter<R> implements CallAdapter<R, Object> {

        private final CallAdapter<R, ?> adapter;

        @SuppressWarnings("unchecked")
        ErrorHandlingCallAdapter(CallAdapter<?, ?> adapter) {
            // The unchecked cast only re-types the delegate's adapter for this method; the wrapper
            // forwards to it and never changes its types.
            this.adapter = (CallAdapter<R, ?>) adapter;
        }

        @Override
        public Type responseType() {
            // Same type as the delegate, so Retrofit's body conversion is unchanged.
            return adapter.responseType();
        }

        @Override
        public Object adapt(Call<R> call) {
            // The delegate does the real adaptation first; the wrapper only decorates the result.
            Object adapted = adapter.adapt(call);
            if (adapted instanceof Observable) {
                // The explicit Throwable parameter picks the Function overload over the one taking
                // an ObservableSource, which would otherwise be ambiguous for a lambda. Maybe and
                // Flowable below need the same typing.
                return ((Observable<?>) adapted).onErrorResumeNext(
                        (Throwable t) -> Observable.error(wrap(t)));
            } else if (adapted instanceof Single) {
                return ((Single<?>) adapted).onErrorResumeNext(t -> Single.error(wrap(t)));
            } else if (adapted instanceof Maybe) {
                return ((Maybe<?>) adapted).onErrorResumeNext(
                        (Throwable t) -> Maybe.error(wrap(t)));
            } else if (adapted instanceof Completable) {
                return ((Completable) adapted).onErrorResumeNext(t -> Completable.error(wrap(t)));
            } else if (adapted instanceof Flowable) {
                return ((Flowable<?>) adapted).onErrorResumeNext(
                        (Throwable t) -> Flowable.error(wrap(t)));
            }
            // Any other kind of result passes through without error conversion.
            return adapted;
        }
    }
}
