/*
 * Names message digest algorithms and creates a new MessageDigest for each request. digester
 * hashes byte arrays with MD5, and signatureDigester returns the same function.
 */
package com.welrorel.protection.digest;

import com.welrorel.protection.functional.Function;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digest algorithms by their MessageDigest name; each call gives a fresh digest.
 */
public enum DigestProvider
{
	MD5("MD5");

	private final String algorithm;

	DigestProvider(String algorithm)
	{
		this.algorithm = algorithm;
	}

	public MessageDigest newMessageDigest()
	{
		try
		{
			// A new instance is made per call because MessageDigest objects hold running state and
			// cannot be shared across concurrent callers.
			return MessageDigest.getInstance(algorithm);
		}
		catch (NoSuchAlgorithmException e)
		{
			// Every Java platform must supply MD5.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Hashes the given bytes with MD5, the only algorithm the collectors use.
	 */
	public static Function<byte[], byte[]> digester()
	{
		// The MD5 output is always 16 bytes, whatever the input length.
		return bytes -> MD5.newMessageDigest().digest(bytes);
	}

	public static Function<byte[], byte[]> signatureDigester()
	{
		return digester();
	}
}
