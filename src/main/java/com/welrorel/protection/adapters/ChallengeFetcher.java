/*
 * Fetches protection tokens. A GET to the challenge endpoint returns the session question, and an
 * answerer encodes the reply. The answer is merged with refresh fields from the old token, posted
 * to the token endpoint, and the reply becomes a TimedValue. fetcher assembles this pipeline from
 * adapters of this package, which call back into statics such as parseResponse and
 * fetchWithTimeout through the instance. The instance holds the session told about each new
 * challenge, the function that turns a challenge into the token string, and the clock that expiry
 * is measured on. Failures travel as ProtectionException inside Result values and end up as an
 * expired TimedValue.
 */
package com.welrorel.protection.adapters;

import com.welrorel.protection.auth.ChallengeConfig;
import com.welrorel.protection.auth.SessionQuestion;
import com.welrorel.protection.auth.TimedValue;
import com.welrorel.protection.auth.TokenResponse;
import com.welrorel.protection.collect.Helpers;
import com.welrorel.protection.collect.Session;
import com.welrorel.protection.encoding2.HttpResponse;
import com.welrorel.protection.functional.BiFunction;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.model.Challenge;
import com.welrorel.protection.model.DebugInfo;
import com.welrorel.protection.model.EncodedAnswer;
import com.welrorel.protection.model.InternalFailureException;
import com.welrorel.protection.model.NetworkFailureException;
import com.welrorel.protection.model.ProtectionException;
import com.welrorel.protection.model.Submission;
import com.welrorel.protection.request.HttpFetcher;
import com.welrorel.protection.request.HttpRequest;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import lombok.SneakyThrows;

import org.json.JSONObject;

/**
 * The token exchange with the protection server: GET the challenge (session and question), POST
 * the answer (with the old token when there is one), and turn the token response into a timed
 * value. The adapters of this package call its statics.
 */
public final class ChallengeFetcher {
    /** The server's endpoints, relative to the base URL. */
    static final String CHALLENGE_PATH = "challenge";
    static final String TOKEN_PATH = "token";
    /**
     * Codes carried by the network and internal failure exceptions built below.
     */
    static final int NETWORK_FAILURE = 1;
    static final int INTERNAL_FAILURE = 2;
    /** A token is renewed this long before the server's expiry. */
    static final long SLACK_MS = -TimeUnit.SECONDS.toMillis(30);

    private final Session session;
    private final Function<Challenge, String> tokenBuilder;
    /**
     * Current time in milliseconds, read once per token to set its expiry.
     */
    private final Supplier<Long> clock;

    public ChallengeFetcher(Session session, Function<Challenge, String> tokenBuilder, Supplier<Long> clock) {
        this.session = session;
        this.tokenBuilder = tokenBuilder;
        this.clock = clock;
    }

    /**
     * The fetch step: a TokenResponse (old token) in, a TimedValue holding the token's Result out.
     * A failure of any kind comes back as an expired TimedValue holding the ProtectionException.
     */
    public final Function<TokenResponse, TimedValue> fetcher(URL baseUrl, Function answerer, Maybe debugKey) {
        // The pipeline is built once per fetcher call and reused by every invocation of the
        // returned function.
        final Function fetch = ProtectedFetcher.create(UrlResourceAdapter.getInstance(),
                ChainedAdapter.create(answerer, debugKey), ModelResponseAdapter.create(this), baseUrl);
        return old -> {
            try {
                // ProtectionExceptionMapper turns a failed Result into a TimedValue, so callers
                // never get an unwrapped failure.
                return (TimedValue) ((Result) fetch.apply(old)).orElseGet(ProtectionExceptionMapper.getInstance());
            } catch (Exception e) {
                // Anything thrown bypasses the Result path; it becomes a failed token, kept as is
                // when it is already a ProtectionException.
                return failedToken(wrapException(() -> "Token fetch failed", e));
            }
        };
    }

    static URL endpoint(URL baseUrl, String path) {
        try {
            // The leading slash is stripped so the path resolves under the base path. With base
            // path /api/, "/token" would give /token, while "token" gives /api/token. The base
            // must end in a slash for the same reason.
            return new URL(baseUrl, resolveString(path));
        } catch (MalformedURLException e) {
            // A malformed URL is rethrown as an unchecked exception.
            throw new IllegalArgumentException(e);
        }
    }

    static String resolveString(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    static Boolean isValid(String token) {
        // A whitespace-only token counts as missing, the same as null or empty.
        return token != null && !token.trim().isEmpty();
    }

    public static Maybe<Challenge> parseMaybe(String stored) {
        return ChallengeConfig.parseChallenge(stored).toOption();
    }

    static HttpRequest newChallengeRequest(URL baseUrl) {
        return HttpRequest.newGet(endpoint(baseUrl, CHALLENGE_PATH), Collections.singletonMap("Accept", "application/json"));
    }

    static HttpRequest buildRequest(URL url, EncodedAnswer answer) {
        return HttpRequest.newPost(url, Collections.singletonMap("Content-Type", "application/json"), answer.getValue());
    }

    static HttpRequest buildAnswerRequest(BiFunction resolver, URL baseUrl, EncodedAnswer answer) {
        // The resolver decides how the request is built from the token URL and the answer.
        return (HttpRequest) resolver.apply(endpoint(baseUrl, TOKEN_PATH), answer);
    }

    static Result submitAnswer(URI uri, EncodedAnswer answer) {
        // Goes from the URI back to a URL with no extra parameters.
        URL url = (URL) UriToUrlConverter.getInstance().apply(uri, Collections.emptyMap());
        return execute(url, buildRequest(url, answer));
    }

    @SneakyThrows
    private static Result<HttpResponse, ProtectionException> execute(final URL url, HttpRequest request) {
        // I/O failures are mapped to a ProtectionException that names this URL.
        return HttpFetcher.getFetcher().apply(request).mapErr(IoExceptionMapper.create(() -> url));
    }

    @SneakyThrows
    static ProtectionException networkFailure(Supplier<URL> source, IOException e) {
        return new NetworkFailureException(e, NETWORK_FAILURE, "Request to " + source.get() + " failed");
    }

    @SneakyThrows
    static ProtectionException wrapException(Supplier handler, Exception e) {
        // Failures that are already typed pass through unchanged, so a failure is never wrapped
        // twice.
        if (e instanceof ProtectionException) {
            return (ProtectionException) e;
        }
        return new InternalFailureException(e, INTERNAL_FAILURE, String.valueOf(handler.get()));
    }

    private static Result<HttpResponse, ProtectionException> checkStatus(HttpResponse response) {
        if (response.isSuccess()) {
            return Result.success(response);
        }
        // A non-success status becomes a failure carrying the status as code and the body as
        // detail.
        return Result.failure(new ProtectionException(null, response.getStatusCode(), response.getBody()));
    }

    /** GET challenge, answer it, POST token; gives the timed token or the failure. */
    static Result fetchChallenge(Function question, Function answer, Function token, URL baseUrl, TokenResponse old) {
        // Both URLs are resolved before the chain runs, so a bad path throws here rather than
        // inside a step.
        final URL challengeUrl = endpoint(baseUrl, CHALLENGE_PATH);
        final URL tokenUrl = endpoint(baseUrl, TOKEN_PATH);
        // The old token's refresh fields are read once, up front, and merged into the answer
        // later.
        final JSONObject refresh = Helpers.refreshFields(old);
        // Each step runs on the previous step's value. question turns the base URL into the
        // challenge request, answer turns the parsed challenge into the reply, and token turns the
        // POST's response into the result.
        return Result.<URL, ProtectionException>just(baseUrl)
                .map(question)
                .flatMap(request -> execute(challengeUrl, (HttpRequest) request))
                .flatMap(response -> checkStatus((HttpResponse) response))
                .flatMap(response -> StringParser.getInstance().apply(((HttpResponse) response).getBody())
                        .mapErr(ExceptionWrapper.create(() -> "Invalid challenge from " + challengeUrl)))
                .map(answer)
                .map(JsonMapper.getInstance())
                .map(json -> merge((JSONObject) json, refresh).toString())
                .map(ModelFactory.getInstance())
                .flatMap(body -> submitAnswer((URI) UrlToUriConverter.getInstance().apply(tokenUrl), (EncodedAnswer) body))
                .flatMap(token);
    }

    private static JSONObject merge(JSONObject into, JSONObject from) throws Exception {
        // Keys of from overwrite same-named keys of into; into is changed in place and returned.
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            into.put(key, from.get(key));
        }
        return into;
    }

    static Submission submitSession(Function answerer, Maybe debugKey, SessionQuestion question) throws Exception {
        // The answerer encodes the question, while the session and debug key pass along unchanged.
        return new Submission(question.getSession(), (EncodedAnswer) answerer.apply(question.getQuestion()), debugKey);
    }

    static Result parseResponse(ChallengeFetcher core, HttpResponse response) {
        // The reply must have a success status, parse as a challenge and carry a non-blank token
        // before it is timed.
        return checkStatus(response)
                .flatMap(ok -> ChallengeConfig.parseChallenge(ok.getBody())
                        .mapErr(ExceptionWrapper.create(() -> "Invalid token response")))
                .flatMap(challenge -> isValid(((Challenge) challenge).getToken()) ? Result.success(challenge)
                        : Result.failure(new InternalFailureException(null, INTERNAL_FAILURE, "Empty token")))
                .flatMap(TimedRequestAdapter.create(core, SLACK_MS))
                .map(ResultMapper.getInstance());
    }

    static Result<TimedValue, IOException> readResponse(ChallengeFetcher core, HttpResponse response) {
        // The failure's detail becomes the IOException message, and the original failure is kept
        // as its cause.
        return parseResponse(core, response).mapErr(e -> new IOException(((ProtectionException) e).getDetail(), (Exception) e));
    }

    /** Builds the timed token (expiry on this fetcher's clock) and hands the challenge to the session. */
    static Result fetchWithTimeout(ChallengeFetcher core, long slack, Challenge challenge) {
        try {
            // With the clock at 1,000,000 ms and expires_in 3600 s, expiry is 1,000,000 +
            // 3,600,000 = 4,600,000 ms.
            long expiry = core.clock.get() + MillisConverter.create(TimeUnit.SECONDS).apply((long) challenge.getExpiresIn());
            TimedValue<String> token = new TimedValue<>(core.tokenBuilder.apply(challenge), expiry, slack);
            // The session sees the challenge before the token is returned.
            core.session.handleChallenge(token, challenge);
            return Result.success(token);
        } catch (Exception e) {
            return Result.failure(wrapException(() -> "Token not built", e));
        }
    }

    static void handleChallenge(ChallengeFetcher core, Challenge challenge) {
        // The Result is dropped; only the session update matters here.
        fetchWithTimeout(core, SLACK_MS, challenge);
    }

    static String debugText(DebugInfo debugInfo) {
        return debugInfo.getInfo();
    }

    static TimedValue asSuccess(TimedValue token) {
        // Keeps the token's timing but wraps its value in a successful Result.
        return token.withValue(Result.success(token.get()));
    }

    /** A failure is kept with expiry 0, so the next call fetches again. */
    static TimedValue failedToken(ProtectionException e) {
        return new TimedValue<>(Result.failure(e), 0L, 0L);
    }
}
