/*
 * Downloads text from a URL with a synchronous OkHttp call and emits the whole response body as
 * one String. The call is deferred to subscription and runs on the io scheduler. HTTP failures and
 * unreadable bodies are logged and turned into stream errors.
 */
package com.velleza.android.repositories;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.OkHttpClient;
public class StaticContentRepository implements StaticContentFetcher {

    private final SchedulerProvider scheduler;
    private OkHttpClient httpClient;
    private Logger logger;

    public StaticContentRepository(OkHttpClient httpClient, Logger logger, SchedulerProvider scheduler) {
        this.httpClient = httpClient;
        this.logger = logger;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<String> fetchContent(String url) {
        // The argument is used as the full URL; Request.Builder rejects a malformed one here,
        // before any subscription.
        final Request request = new Request.Builder().url(url).build();

        // Each subscription makes a new request; nothing is cached between calls or subscribers.
        return Observable.defer((Callable<ObservableSource<String>>)
                () -> Observable.just(executeRequest(request))
                        .map(response -> {
                            // Any non-2xx status ends the stream with an IOException holding the
                            // HTTP message.
                            if (!response.isSuccessful()) {
                                logger.logWarning("Non 200 http status returned from server when fetching static content.");
                                throw io.reactivex.exceptions.Exceptions.propagate(new IOException(response.message()));
                            } else {
                                try {
                                    // string() reads the whole body into memory and closes it, so
                                    // it can be read only once.
                                    return response.body().string();
                                } catch (IOException e) {
                                    logger.logExceptionFormatted(e, "Error decoding response body for static content.");
                                    e.printStackTrace();
                                    throw io.reactivex.exceptions.Exceptions.propagate(e);
                                }
                            }
                        })).subscribeOn(scheduler.io());
    }

    private Response executeRequest(Request request) {
        try {
            // An IOException from the call is wrapped unchecked so it reaches subscribers through
            // onError.
            return FirebasePerfOkHttpClient.execute(httpClient.newCall(request));
        } catch (IOException e) {
            throw io.reactivex.exceptions.Exceptions.propagate(e);
        }
    }
}
