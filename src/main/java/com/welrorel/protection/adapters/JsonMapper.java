package com.welrorel.protection.adapters;

import com.welrorel.protection.auth.AnswerSubmission;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.Submission;
import repackaged.org.json.b_2;

/**
 * Converts a challenge submission to JSON.
 *
 * @see AnswerSubmission#toJson(Submission)
 */
final class JsonMapper implements Function<Submission, b_2> {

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
    public static Function<Submission, b_2> getInstance() {
        return INSTANCE;
    }

    @Override
    public b_2 apply(Submission submission) {
        // The JSON shape of a submission is set by AnswerSubmission.toJson.
        b_2 apply = AnswerSubmission.toJson(submission);
        return apply;
    }
}
