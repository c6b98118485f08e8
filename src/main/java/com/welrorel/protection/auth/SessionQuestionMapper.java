/*
 * A stateless function, shared as a single instance, that builds a SessionQuestion from the
 * "session" and "question" fields of a JSON object.
 */
package com.welrorel.protection.auth;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.Question;
import com.welrorel.protection.model.Session;

import org.json.JSONException;
import org.json.JSONObject;

final class SessionQuestionMapper
implements Function<JSONObject, SessionQuestion>
{
	static public Function<JSONObject, SessionQuestion> getInstance()
	{
		return SessionQuestionMapper.instance;
	}

	static private final SessionQuestionMapper instance = new SessionQuestionMapper();

	private SessionQuestionMapper(){}

	@Override
	final public SessionQuestion apply(JSONObject input) throws JSONException
	{
		return new SessionQuestion(
			new Session(input.getString("session")),
			new Question(input.getString("question"))
		);
	}
}
