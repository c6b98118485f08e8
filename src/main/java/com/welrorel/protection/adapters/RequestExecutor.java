package com.welrorel.protection.adapters;

import com.welrorel.protection.auth.TimedValue;
import com.welrorel.protection.encoding2.HttpResponse;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Result;

import java.io.IOException;

/**
 * Parses the response to an API call.
 *
 * @see ChallengeFetcher#readResponse(ChallengeFetcher, HttpResponse)
 */
final class RequestExecutor implements Function<HttpResponse, Result<TimedValue, IOException>> {

    /**
     * Fetcher whose state is used to interpret each response; it is fixed for the adapter's
     * lifetime.
     */
    private final ChallengeFetcher mapper;

    private RequestExecutor(ChallengeFetcher mapper) {
        this.mapper = mapper;
    }

    /**
     * Creates a response mapper bound to the given fetcher.
     *
     * @return a state-enclosing mapper function
     */
    public static Function<HttpResponse, Result<TimedValue, IOException>> create(ChallengeFetcher mapper) {
        Function<HttpResponse, Result<TimedValue, IOException>> functionR = new RequestExecutor(mapper);
        return functionR;
    }

    @Override
    public Result<TimedValue, IOException> apply(HttpResponse response) throws Exception {
        // IO failures while reading the response are returned inside the Result by readResponse.
        Result<TimedValue, IOException> result = ChallengeFetcher.readResponse(mapper, response);
        return result;
    }
}
