/*
 * Pairs a session with a question, and parses both from JSON text. parse turns the string into a
 * JSON object, then SessionQuestionMapper reads its "session" and "question" strings; a
 * JSONException from either step is carried as the error of the returned Result. The class defines
 * no equals or hashCode, so instances compare by identity.
 */
package com.welrorel.protection.auth;

import com.welrorel.protection.functional.ConcatIterator;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.model.Question;
import com.welrorel.protection.model.Session;

import org.json.JSONException;

final public class SessionQuestion
{
	static public Result<SessionQuestion, JSONException> parse(String string)
	{
		return
		Result.just(string)
		.flatMap(ConcatIterator.attemptFunction(JsonObjectParser.getInstance(), JSONException.class))
		.flatMap(ConcatIterator.attemptFunction(SessionQuestionMapper.getInstance(), JSONException.class))
		;
	}
	
	private Session session;
	private Question question;

	public SessionQuestion(){}

	public SessionQuestion(
		Session session,
		Question question
	)
	{
		this.session = session;
		this.question = question;
	}

	final public Session getSession()
	{
		return session;
	}

	final public Question getQuestion()
	{
		return question;
	}
}
