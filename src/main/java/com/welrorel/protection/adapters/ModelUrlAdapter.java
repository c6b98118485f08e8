/*
 * Builds the HttpRequest that carries an encoded answer. apply passes the stored two-argument
 * resolver, the base URL and the EncodedAnswer to ChallengeFetcher.buildAnswerRequest. The static
 * counters are shared by all instances and step on create and on each apply.
 */
package com.welrorel.protection.adapters;

import com.welrorel.protection.functional.BiFunction;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.EncodedAnswer;
import com.welrorel.protection.request.HttpRequest;
import java.net.URL;

final class ModelUrlAdapter implements Function {

    /**
     * Forwarded as is. Its shape matches a function of a URL and an EncodedAnswer.
     */
    private final BiFunction resolver;
    private final URL baseUrl;
    // Opaque counters stepped on every call.
    private static int phase = 1;
    private static int mixState = 0;

    private ModelUrlAdapter(final BiFunction resolver, final URL url) {
        this.resolver = resolver;
        this.baseUrl = url;
    }

    public static Function create(
            final BiFunction resolver, final URL url) {
        final ModelUrlAdapter adapter = new ModelUrlAdapter(resolver, url);
        mixState = (phase + 11) % 128;
        return adapter;
    }

    @Override
    public Object apply(final Object answer) {
        // After create sets mixState to (1 + 11) % 128 = 12, this gives (12 + 113) % 128 = 125.
        // The next step sets mixState back to (125 + 15) % 128 = 12.
        phase = (mixState + 113) % 128;
        final HttpRequest request = ChallengeFetcher.buildAnswerRequest(resolver, baseUrl, (EncodedAnswer) answer);
        mixState = (phase + 0xf) % 128;
        return request;
    }
}
