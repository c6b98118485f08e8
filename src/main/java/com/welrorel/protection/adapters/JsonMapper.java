package com.welrorel.protection.adapters;

import com.welrorel.protection.auth.AnswerSubmission;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.Submission;
import org.json.JSONObject;

/**
 * Converts a challenge submission to JSON.
 *
 * @see AnswerSubmission#toJson(Submission)
 */
final class JsonMapper implements Function<Submission, JSONObject> {

    /**
     * Shared instance; the class holds no state.
     */
    private static final JsonMapper INSTANCE = new JsonMapper();

    private JsonMapper() {}

    /**
     * Provides the stateless singleton instance.
     *
     * @return a thread-safe JSON encoder
     */
    public static Function<Submission, JSONObject> getInstance() {
        return INSTANCE;
    }

    @Override
    public JSONObject apply(Submission submission) {
        // The JSON shape of a submission is set by AnswerSubmission.toJson.
        JSONObject apply = AnswerSubmission.toJson(submission);
        return apply;
    }
}
