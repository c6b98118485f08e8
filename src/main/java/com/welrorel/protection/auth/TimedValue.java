/*
 * Holds a value with an expiry time and a slack allowance, and separately builds a manifest JSON
 * object. The value counts as valid while expiry plus slack is still after the queried time.
 * withValue swaps the value but keeps both times. toManifestJson writes the application manifest,
 * and adds whatever OldTokenWriter writes only when the token response has a provider.
 */
package com.welrorel.protection.auth;

import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.json.JsonObjectBuilder;
import com.welrorel.protection.model.ApplicationManifest;

import org.json.JSONObject;

final public class TimedValue<T>
implements Supplier<T>
{
	static public JSONObject toManifestJson(ApplicationManifest applicationManifest, TokenResponse tokenResponse)
	{
		JsonObjectBuilder jsonb =
		JsonObjectBuilder.create()
		.put("application_manifest", applicationManifest.getValue());

		tokenResponse.getProvider().ifPresent(OldTokenWriter.create(jsonb));

		return jsonb.build();
	}
	
	private T value;
	private long expiry;
	private long slack;

	public TimedValue(){}

	public TimedValue(T value, long expiry, long slack)
	{
		this.value = value;
		this.expiry = expiry;
		this.slack = slack;
	}

	final public <U> TimedValue<U> withValue(U value)
	{
		return new TimedValue<U>(value, expiry, slack);
	}

	final public long getSlack()
	{
		return slack;
	}

	final public long getExpiry()
	{
		return expiry;
	}

	/**
	 * Computed as expiry - utc + slack. With expiry 10000 and slack 500, utc 10200 gives 300
	 * remaining. At utc 10500 it gives 0, and isValidAt then returns false because its test is
	 * strictly greater than zero.
	 */
	final public long remainingMillisAt(long utc)
	{
		return expiry - utc + slack;
	}

	final public boolean isValidAt(long utc)
	{
		return remainingMillisAt(utc) > 0L;
	}

	@Override
	final public T get()
	{
		return value;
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

		TimedValue<?> that = (TimedValue<?>) o;

		if (expiry != that.expiry)
		{
			return false;
		}

		if (slack != that.slack)
		{
			return false;
		}

		return value.equals(that.value);

	}

	@Override
	final public int hashCode()
	{
		// value must be non-null here and in equals; each long is folded into an int by XOR-ing
		// its high and low halves.
		int result = value.hashCode();
		result = 31 * result + (int) (expiry ^ (expiry >>> 32));
		result = 31 * result + (int) (slack ^ (slack >>> 32));
		return result;
	}
}
