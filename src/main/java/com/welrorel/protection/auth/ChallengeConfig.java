/*
 * Parses challenge text into a Challenge, and separately holds an optional token, a collection of
 * keys and a count. parseChallenge chains two steps through Result: the string is first parsed
 * into a JSON object, then TokenResponseMapper maps that object. Both steps are wrapped by
 * ConcatIterator.attemptFunction with JSONException as the error type, so a failure in either step
 * is carried in the returned Result. equals and hashCode use all three fields.
 */
package com.welrorel.protection.auth;

import com.welrorel.protection.functional.ConcatIterator;
import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.model.Challenge;

import java.util.Collection;

import org.json.JSONException;

final public class ChallengeConfig
{
	static public Result<Challenge, JSONException> parseChallenge(String string)
	{
		// Each flatMap passes the previous step's value forward, so the mapper only ever sees the
		// output of the JSON parse.
		return
		Result.just(string)
		.flatMap(ConcatIterator.attemptFunction(JsonObjectParser.getInstance(), JSONException.class))
		.flatMap(ConcatIterator.attemptFunction(TokenResponseMapper.getInstance(), JSONException.class))
		;
	}
	
	private Maybe<String> token;
	private Collection<String> keys;
	private int count;

	public ChallengeConfig(){}

	public ChallengeConfig(
		Maybe<String> token,
		Collection<String> keys,
		int count
	)
	{
		this.token = token;
		this.keys = keys;
		this.count = count;
	}

	final public Maybe<String> getToken()
	{
		return token;
	}

	final public Collection<String> getKeys()
	{
		return keys;
	}

	final public int getCount()
	{
		return count;
	}

	@Override
	public final boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}

		if (o == null || getClass() != o.getClass())
		{
			return false;
		}

		ChallengeConfig that = (ChallengeConfig) o;

		// The primitive count is compared before the object fields; token and keys must be
		// non-null, or the calls below throw NullPointerException.
		if (count != that.count)
		{
			return false;
		}

		if (!token.equals(that.token))
		{
			return false;
		}

		return keys.equals(that.keys);

	}

	@Override
	public final int hashCode()
	{
		int result = token.hashCode();
		result = 31 * result + keys.hashCode();
		result = 31 * result + count;
		return result;
	}
}
