/*
 * Holds the steps of a token fetch. refreshFields builds the fields sent with a refresh. fetch
 * runs one round: it passes the kept token along, checks the outcome and logs it. answerer turns a
 * server question into an encoded answer made of the question plus device data collected at that
 * moment. TokenClient uses answerer and systemProperty when it builds its fetcher.
 */
package com.welrorel.protection.collect;

import android.os.Build;

import com.welrorel.protection.auth.AnswerSubmission;
import com.welrorel.protection.auth.ChallengeConfig;
import com.welrorel.protection.auth.ClientRequest;
import com.welrorel.protection.auth.Environment;
import com.welrorel.protection.auth.TimedValue;
import com.welrorel.protection.auth.TokenResponse;
import com.welrorel.protection.functional.Consumer;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.model.ApplicationManifest;
import com.welrorel.protection.model.EncodedAnswer;
import com.welrorel.protection.model.ProtectionException;
import com.welrorel.protection.model.Question;

import java.util.Collection;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Statics of the token client: the answer to a question, the refresh fields, one fetch round.
 */
public final class Helpers {
    /**
     * Built once per process. The manifest string is "android/" plus the SDK level, for example
     * "android/33" on API 33.
     */
    private static final ApplicationManifest MANIFEST = new ApplicationManifest("android/" + Build.VERSION.SDK_INT);

    private Helpers() {
    }

    public static Maybe<String> systemProperty(final String key) {
        // An unset property gives an absent Maybe instead of null.
        return Maybe.ofNullable(System.getProperty(key));
    }

    /** The refresh fields of a token request: application_manifest, and old_token when one is kept. */
    public static JSONObject refreshFields(final TokenResponse old) {
        return TimedValue.toManifestJson(MANIFEST, old);
    }

    /** One fetch: with refresh, the kept token goes along as old_token; the outcome is logged. */
    static TimedValue fetch(final Function fetch, final Supplier stored, final Consumer log,
                                  final boolean refresh, final Consumer errors) throws Exception {
        // The stored supplier is read only when refresh is true. Without refresh, no kept token is
        // looked at.
        final Maybe old = refresh ? (Maybe) stored.get() : Maybe.absent();
        // The kept token, or absent, is wrapped in a TokenResponse and handed to the fetch
        // function. The TimedValue it returns is what this method gives back.
        final TimedValue token = (TimedValue) fetch.apply(new TokenResponse(old));
        // getOrThrow is called only to learn whether the result failed. A ProtectionException goes
        // to errors with its code and detail. The token is returned whether it failed or not, so
        // callers must still check its result.
        try {
            ((Result) token.get()).getOrThrow();
            log.accept("token fetched, expiry " + token.getExpiry());
        } catch (final ProtectionException e) {
            errors.accept("token fetch failed (" + e.getCode() + "): " + e.getDetail());
        }
        return token;
    }

    /** The answer to a question: the question, then the device data collected now, as a JSON array. */
    static Function<Question, EncodedAnswer> answerer(final Supplier<AnswerSubmission> collector) {
        // The collector runs again for every question, so each answer carries device data taken at
        // that moment.
        return question -> {
            final AnswerSubmission data = collector.get();
            // The array has three slots in a fixed order: the question value, the client JSON and
            // the environment JSON. Its string form looks like ["q",{...},{...}].
            return new EncodedAnswer(new JSONArray().put(question.getValue()).put(clientJson(data.getClient()))
                    .put(Environment.toJson(data.getEnvironment())).toString());
        };
    }

    private static JSONObject clientJson(final ClientRequest client) throws JSONException {
        final JSONArray networks = new JSONArray();
        // Absent networks become an empty array instead of a missing key. Each network becomes a
        // three-element array: its token (null when absent), its keys as an array, and its count.
        for (final ChallengeConfig network : client.getNetworks().orElse(Collections.<ChallengeConfig>emptyList())) {
            networks.put(new JSONArray().put(network.getToken().orNull()).put(new JSONArray(network.getKeys()))
                    .put(network.getCount()));
        }
        // JSONObject.put with a null value removes the key. The accounts key is therefore left out
        // entirely when no accounts hash is present.
        return new JSONObject().put("width", client.getWidth()).put("height", client.getHeight())
                .put("rooted", client.getRooted()).put("adb_enabled", client.getAdbEnabled())
                .put("networks", networks).put("android_id", client.getAndroidId())
                .put("build", new JSONObject(client.getBuildProperties()))
                .put("accounts", client.getAccountsHash().orNull()).put("packages", client.getPackagesHash());
    }
}
