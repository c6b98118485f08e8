/*
 * Describes a client environment and serializes it to a JSON array whose element positions are the
 * format. toJson emits twelve entries in order: a flag bitmask, a record array, the session token,
 * the client version, the referrer, stack-frame arrays, the status code, the user agent, the start
 * and end times, the page URL and the locale string. Absent optional values become JSON nulls, so
 * every position is always present. equals and hashCode cover all sixteen fields and treat the
 * stack trace by content.
 */
package com.welrorel.protection.auth;

import com.welrorel.protection.encoding2.Identifier;
import com.welrorel.protection.encoding2.TransformingIterable;
import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.json.JsonArrayBuilder;
import com.welrorel.protection.model.ModelRecord;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import org.json.JSONArray;

final public class Environment
{
	/**
	 * Whatever reads this array does so by index, so inserting, removing or reordering an add call
	 * shifts every later element.
	 */
	static public JSONArray toJson(Environment e)
	{
		// Each flag has its own power-of-two bit: 1 first, 2 second, 4 third, 8 fourth, 16 fifth.
		// With only the first and third set the value is 1 + 4 = 5. Missing records produce an
		// empty inner array rather than null, while every other absent Maybe becomes null through
		// orNull. StackTraceSerializer turns each stack frame into its own array, and addAllArrays
		// adds them. locale must be non-null because toString is called on it, which gives a value
		// such as "en_US".
		return
		JsonArrayBuilder
		.create()
		// the five flags packed into one bitmask
		.add(
			Identifier.create()
			.setBit(1, e.firstFlag)
			.setBit(2, e.secondFlag)
			.setBit(4, e.thirdFlag)
			.setBit(8, e.fourthFlag)
			.setBit(16, e.fifthFlag)
			.build().getValue()
		)
		.add(
			JsonArrayBuilder.create()
			.addAll(e.records.map(CollectionMapFunction.getInstance()).orElse(Collections.emptySet()))
			.getArray()
		)
		.add(e.sessionToken.orNull())
		.add(e.clientVersion)
		.add(e.referrer.orNull())
		.add(
			JsonArrayBuilder.create()
			.addAllArrays(TransformingIterable.transform(StackTraceSerializer.getInstance(),e.stackTrace))
			.getArray()
		)
		.add(e.statusCode.orNull())
		.add(e.userAgent.orNull())
		.add(e.startTime.orNull())
		.add(e.endTime.orNull())
		.add(e.pageUrl.orNull())
		.add(e.locale.toString())
		.getArray()
		;
	}
	
	private boolean firstFlag;
	private boolean secondFlag;
	private boolean thirdFlag;
	private boolean fourthFlag;
	private boolean fifthFlag;
	/**
	 * An absent value means no records; it serializes as an empty array, not as null.
	 */
	private Maybe<Iterable<ModelRecord>> records;
	private Maybe<String> sessionToken;
	/**
	 * A primitive, so it is always written as a number, never as null.
	 */
	private int clientVersion;
	private Maybe<String> referrer;
	/**
	 * Compared and hashed by element content through Arrays, not by array identity.
	 */
	private StackTraceElement[] stackTrace;
	private Maybe<Integer> statusCode;
	private Maybe<String> userAgent;
	private Maybe<Long> startTime;
	private Maybe<Long> endTime;
	private Maybe<String> pageUrl;
	private Locale locale;

	public Environment(){}

	public Environment(
		boolean firstFlag,
		boolean secondFlag,
		boolean thirdFlag,
		boolean fourthFlag,
		boolean fifthFlag,
		Maybe<Iterable<ModelRecord>> records,
		Maybe<String> sessionToken,
		int clientVersion,
		Maybe<String> referrer,
		StackTraceElement[] stackTrace,
		Maybe<Integer> statusCode,
		Maybe<String> userAgent,
		Maybe<Long> startTime,
		Maybe<Long> endTime,
		Maybe<String> pageUrl,
		Locale locale
	)
	{
		this.firstFlag = firstFlag;
		this.secondFlag = secondFlag;
		this.thirdFlag = thirdFlag;
		this.fourthFlag = fourthFlag;
		this.fifthFlag = fifthFlag;
		this.records = records;
		this.sessionToken = sessionToken;
		this.clientVersion = clientVersion;
		this.referrer =referrer;
		this.stackTrace = stackTrace;
		this.statusCode = statusCode;
		this.userAgent = userAgent;
		this.startTime = startTime;
		this.endTime =endTime;
		this.pageUrl =pageUrl;
		this.locale = locale;
	}

	final public boolean getFirstFlag(){return firstFlag;}

	final public boolean getSecondFlag(){return secondFlag;}

	final public boolean getThirdFlag(){return thirdFlag;}

	final public boolean getFourthFlag(){return fourthFlag;}

	final public Maybe<Iterable<ModelRecord>> getRecords(){return records;}

	final public Maybe<String> getSessionToken(){return sessionToken;}

	final public int getClientVersion(){return clientVersion;}

	final public Maybe<String> getReferrer(){return referrer;}

	/**
	 * Returns the stored array itself, so writing to it changes this instance's equals and
	 * hashCode results.
	 */
	final public StackTraceElement[] getStackTrace(){return stackTrace;}

	final public Maybe<Integer> getStatusCode(){return statusCode;}

	final public Maybe<String> getUserAgent(){return userAgent;}

	final public Maybe<Long> getStartTime(){return startTime;}

	final public Maybe<Long> getEndTime(){return endTime;}

	final public Maybe<String> getPageUrl(){return pageUrl;}

	final public Locale getLocale(){return locale;}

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

		Environment that = (Environment) o;

		// The primitive fields are compared first. Every Maybe field and locale must be non-null
		// here, or equals throws NullPointerException.
		if (firstFlag != that.firstFlag)
		{
			return false;
		}

		if (secondFlag != that.secondFlag)
		{
			return false;
		}

		if (thirdFlag != that.thirdFlag)
		{
			return false;
		}

		if (fourthFlag != that.fourthFlag)
		{
			return false;
		}

		if (fifthFlag != that.fifthFlag)
		{
			return false;
		}

		if (clientVersion != that.clientVersion)
		{
			return false;
		}

		if (!records.equals(that.records))
		{
			return false;
		}

		if (!sessionToken.equals(that.sessionToken))
		{
			return false;
		}

		if (!referrer.equals(that.referrer))
		{
			return false;
		}

		// Arrays.equals compares element by element, and two null arrays count as equal.
		if (!Arrays.equals(stackTrace, that.stackTrace))
		{
			return false;
		}

		if (!statusCode.equals(that.statusCode))
		{
			return false;
		}

		if (!userAgent.equals(that.userAgent))
		{
			return false;
		}

		if (!startTime.equals(that.startTime))
		{
			return false;
		}

		if (!endTime.equals(that.endTime))
		{
			return false;
		}

		if (!pageUrl.equals(that.pageUrl))
		{
			return false;
		}

		return locale.equals(that.locale);
	}

	@Override
	final public int hashCode()
	{
		// Walks the same fields that equals compares, using the 31-multiplier chain, with each
		// boolean counted as 1 or 0.
		int result = (firstFlag ? 1 : 0);
		result = 31 * result + (secondFlag ? 1 : 0);
		result = 31 * result + (thirdFlag ? 1 : 0);
		result = 31 * result + (fourthFlag ? 1 : 0);
		result = 31 * result + (fifthFlag ? 1 : 0);
		result = 31 * result + records.hashCode();
		result = 31 * result + sessionToken.hashCode();
		result = 31 * result + clientVersion;
		result = 31 * result + referrer.hashCode();
		// Arrays.hashCode hashes by content to match Arrays.equals above, and returns 0 for a null
		// array.
		result = 31 * result + Arrays.hashCode(stackTrace);
		result = 31 * result + statusCode.hashCode();
		result = 31 * result + userAgent.hashCode();
		result = 31 * result + startTime.hashCode();
		result = 31 * result + endTime.hashCode();
		result = 31 * result + pageUrl.hashCode();
		result = 31 * result + locale.hashCode();
		return result;
	}
}
