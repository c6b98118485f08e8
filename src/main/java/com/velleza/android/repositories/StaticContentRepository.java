package com.velleza.android.repositories;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;

import io.reactivex.i;
import io.reactivex.m;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.ab;
import okhttp3.ad;
import okhttp3.y;

public class StaticContentRepository implements StaticContentFetcher {

    private final SchedulerProvider scheduler;
    private y httpClient;
    private Logger logger;

    public StaticContentRepository(y httpClient, Logger logger, SchedulerProvider scheduler) {
        this.httpClient = httpClient;
        this.logger = logger;
        this.scheduler = scheduler;
    }

    @Override
    public i<String> fetchContent(String url) {
        final ab request = new ab.a_2().a(url).a();

        return i.a((Callable<m<String>>)
                () -> i.b(executeRequest(request))
                        .d(response -> {
                            // Any non-success status becomes an IOException carrying the status
                            // message; the body is not read.
                            if (!response.d()) {
                                logger.warn("Non 200 http status returned from server when fetching static content.");
                                throw io.reactivex.exceptions.a_2.a(new IOException(response.e()));
                            } else {
                                // Reading the body can fail after headers arrive, so it is caught
                                // separately and rethrown as a stream error.
                                try {
                                    return response.h().e();
                                } catch (IOException e) {
                                    logger.error(e, "Error decoding response body for static content.");
                                    e.printStackTrace();
                                    throw io.reactivex.exceptions.a_2.a(e);
                                }
                            }
                        })).b(scheduler.io());
    }

    /**
     * Blocking call; IOException is wrapped unchecked so it can escape the lambda and surface as
     * onError.
     */
    private ad executeRequest(ab request) {
        try {
            return FirebasePerfOkHttpClient.execute(httpClient.a(request));
        } catch (IOException e) {
            throw io.reactivex.exceptions.a_2.a(e);
        }
    }
}
