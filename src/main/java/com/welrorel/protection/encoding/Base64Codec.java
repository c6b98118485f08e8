/*
 * Decodes Base64 text with Android's decoder in its default mode. The unchecked failure becomes a
 * checked Base64DecodeException that keeps the cause.
 */
package com.welrorel.protection.encoding;

import android.util.Base64;

/**
 * Base64 decoding with a checked failure.
 */
final public class Base64Codec
{
	/**
	 * Malformed input is reported as a Base64DecodeException.
	 */
	static public byte[] decode(String s) throws Base64DecodeException
	{
		try
		{
			return Base64.decode(s, Base64.DEFAULT);
		}
		catch(IllegalArgumentException e)
		{
			throw new Base64DecodeException(e);
		}
	}
}
