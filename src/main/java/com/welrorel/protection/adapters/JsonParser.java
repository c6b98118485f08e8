package com.welrorel.protection.adapters;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.auth.ChallengeConfig;
import com.welrorel.protection.model.Challenge;
import org.json.JSONException;

/**
 * Constructs a {@link Challenge} from a buffered response.
 *
 * @see ChallengeConfig#parseChallenge(String)
 * @see Challenge
 */
final class JsonParser implements Function<String, Result<Challenge, JSONException>> {

    /**
     * Stateless singleton; parsing state lives only inside each call.
     */
    private static final JsonParser INSTANCE = new JsonParser();

    private JsonParser() {}

    /**
     * Provides a stateless instance.
     *
     * @return a thread-safe singleton
     */
    public static Function<String, Result<Challenge, JSONException>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Result<Challenge, JSONException> apply(String body) {
        // Malformed JSON comes back as a JSONException inside the Result instead of being thrown.
        return ChallengeConfig.parseChallenge(body);
    }
}
