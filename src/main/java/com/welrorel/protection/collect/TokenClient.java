/*
 * Wires the token pipeline once. A preferences-backed store keeps the last token response. A
 * challenge fetcher answers server questions with device data from DeviceInfoCollector, and a
 * composite source combines that fetcher with the store. A ValueBroadcaster runs the source on one
 * daemon thread against the elapsed-time clock. getToken reads its current result and rethrows any
 * failure.
 */
package com.welrorel.protection.collect;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.welrorel.protection.adapters.ChallengeFetcher;
import com.welrorel.protection.auth.AnswerSubmission;
import com.welrorel.protection.auth.TimedValue;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.model.Challenge;
import com.welrorel.protection.model.DebugKey;
import com.welrorel.protection.model.ProtectionException;
import com.welrorel.protection.pipeline.Bridge;
import com.welrorel.protection.storage.prefs.PrefsStringStore;
import com.welrorel.protection.sync.ValueBroadcaster;

import java.net.URL;
import java.security.SecureRandom;
import java.util.concurrent.Executors;

/**
 * The token client: start(Context, URL) sets it up against the server at the base URL and starts the
 * first fetch; getToken() gives the current token, fetching a new one once the kept one has expired.
 * Concurrent callers share one fetch.
 */
public final class TokenClient {
    /**
     * These name the private preferences file and the key under which the last token response is
     * kept between runs.
     */
    private static final String PREFERENCES = "com.welrorel.protection";
    private static final String TOKEN_KEY = "token";
    /**
     * When this system property is set, its value is sent as a debug key. When it is unset, no key
     * is sent.
     */
    private static final String DEBUG_KEY_PROPERTY = "welrorel.debug_key";

    private final ValueBroadcaster<Result<String, ProtectionException>> tokens;

    private TokenClient(final ValueBroadcaster<Result<String, ProtectionException>> tokens) {
        this.tokens = tokens;
    }

    public static TokenClient start(final Context context, final URL baseUrl) {
        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // The store converts token responses to and from strings with ResultStringConverter and
        // ChallengeFetcher.parseMaybe. The same store is both the Session's consumer and the
        // collector's source of the kept token.
        final Bridge<Challenge, String, String> store = PrefsStringStore.create(preferences,
                ResultStringConverter.getInstance(), ChallengeFetcher::parseMaybe, TOKEN_KEY);
        final Supplier<Long> clock = ElapsedTimeSupplier.getInstance();
        // Session writes each new response into that store, which is how the next fetch finds it.
        // Token building draws its random ints from a SecureRandom.
        final ChallengeFetcher fetcher = new ChallengeFetcher(new Session(store, StringSink.getInstance()),
                VersionedTokenBuilder.create(RandomIntCollector.create(new SecureRandom())), clock);
        final Supplier<AnswerSubmission> collector = DeviceInfoCollector.create(context, context.getContentResolver(),
                context.getResources(), context.getPackageManager(), AccountManager.get(context));
        // The fetcher is given the base URL, the answerer and the optional debug key. StringSink
        // receives both of the collector's string outputs.
        final Supplier<TimedValue> source = CompositeCollector.create(
                fetcher.fetcher(baseUrl, Helpers.answerer(collector), Helpers.systemProperty(DEBUG_KEY_PROPERTY).map(DebugKey::new)),
                store, StringSink.getInstance(), true, StringSink.getInstance());
        // One daemon thread named welrorel-token runs the fetches, so they never overlap and the
        // thread does not keep the process alive. dispatch() is called before the client is
        // returned.
        return new TokenClient(new ValueBroadcaster(source, Executors.newSingleThreadExecutor(task -> {
            final Thread thread = new Thread(task, "welrorel-token");
            thread.setDaemon(true);
            return thread;
        }), clock).dispatch());
    }

    /**
     * A failed fetch surfaces here as the ProtectionException held in the result.
     */
    public String getToken() throws ProtectionException {
        return tokens.get().get().getOrThrow();
    }
}
