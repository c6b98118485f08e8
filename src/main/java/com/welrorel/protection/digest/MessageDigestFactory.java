/*
 * A stateless function, shared as a single instance, that looks up a MessageDigest by algorithm
 * name, such as "SHA-256", in the JDK's provider registry.
 */
package com.welrorel.protection.digest;

import com.welrorel.protection.functional.Function;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class MessageDigestFactory
implements Function<String, MessageDigest>
{
	static public Function<String, MessageDigest> getInstance()
	{
		return MessageDigestFactory.instance;
	}

	static private final MessageDigestFactory instance = new MessageDigestFactory();

	private MessageDigestFactory(){}

	@Override
	final public MessageDigest apply(String input)
	throws NoSuchAlgorithmException
	{
		// Each call returns a new digest object; a name with no provider throws
		// NoSuchAlgorithmException.
		return MessageDigest.getInstance(input);
	}
}
