/*
 * Serializes an answer submission to a JSON object, and separately holds a client request paired
 * with an environment. toJson writes the session value, then the answer as Base64 of its UTF-8
 * bytes, then a debug key only when the submission has debug info. equals and hashCode compare
 * both stored fields, so neither may be null.
 */
package com.welrorel.protection.auth;

import com.welrorel.protection.encoding2.Charsets;
import com.welrorel.protection.json.JsonObjectBuilder;
import com.welrorel.protection.model.EncodedAnswer;
import com.welrorel.protection.model.Submission;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONObject;

final public class AnswerSubmission
{
	static public JSONObject toJson(Submission submission)
	{
		JsonObjectBuilder jsonb =
		JsonObjectBuilder.create()
		.put("session", submission.getSession().getValue());

		// The answer is encoded as UTF-8 before Base64, so non-ASCII text survives the round trip;
		// for example "hi" is the bytes 0x68 0x69, which encode to "aGk=".
		byte[] bytes = Base64.encodeBase64(submission.getAnswer().getValue().getBytes(Charsets.UTF_8));
		java.lang.String sAnswer = new java.lang.String(bytes);

		JsonObjectBuilder setAnswer = jsonb.put("answer", new EncodedAnswer(sAnswer).getValue());

		// When debug info is absent the writer is never called, and the object holds only
		// "session" and "answer".
		submission.getDebugInfo().ifPresent(DebugKeyWriter.create(setAnswer));

		return setAnswer.build();
	}
	
	private ClientRequest client;
	private Environment environment;

	public AnswerSubmission(){}

	public AnswerSubmission(ClientRequest client, Environment environment)
	{
		this.client = client;
		this.environment = environment;
	}

	final public ClientRequest getClient()
	{
		return client;
	}

	final public Environment getEnvironment()
	{
		return environment;
	}

	@Override
	final public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}

		if (o == null || getClass() != o.getClass())
		{
			return false;
		}

		AnswerSubmission that = (AnswerSubmission) o;

		if (!client.equals(that.client))
		{
			return false;
		}

		return environment.equals(that.environment);

	}

	@Override
	final public int hashCode()
	{
		// Uses the same two fields that equals compares, so equal pairs always hash alike.
		return 31 * client.hashCode() + environment.hashCode();
	}
}
