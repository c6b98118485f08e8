package com.welrorel.protection.adapters;

import com.welrorel.protection.auth.SessionQuestion;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Result;
import org.json.JSONException;

/**
 * Parses a {@link SessionQuestion} from a response body.
 *
 * @see SessionQuestion#parse(String)
 */
final class StringParser implements Function<String, Result<SessionQuestion, JSONException>> {

    /**
     * Stateless, so one instance is safe to share across threads.
     */
    private static final StringParser INSTANCE = new StringParser();

    private StringParser() {}

    /**
     * Provides a thread-safe and stateless question parser singleton.
     *
     * @return a String-to-{@link SessionQuestion} function instance
     */
    public static Function<String, Result<SessionQuestion, JSONException>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Result<SessionQuestion, JSONException> apply(String json) {
        // Parse errors are reported in the returned Result as a JSONException rather than thrown.
        Result<SessionQuestion, JSONException> parse = SessionQuestion.parse(json);
        return parse;
    }
}
