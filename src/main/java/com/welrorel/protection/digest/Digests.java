/*
 * Holds digest helpers together with a function wrapper that changes the error type. digestFile
 * streams a file through a MessageDigest obtained from a DigestProvider. digestStrings hashes the
 * UTF-8 bytes of each string in iteration order. toList copies an iterable into an ArrayList. An
 * instance made by compose runs a source function and converts its error through errorMapper,
 * leaving success values unchanged.
 */
package com.welrorel.protection.digest;

import com.welrorel.protection.encoding2.Charsets;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Result;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Set;

final public class Digests<F, T, D extends Exception, E extends Exception>
implements Function<F, Result<T,E>>
{
	/**
	 * The file is read in 4096-byte chunks, so memory use stays fixed whatever the file size.
	 */
	public static byte[] digestFile(DigestProvider dp, File f) throws IOException
	{
		FileInputStream fis = new FileInputStream(f);

		MessageDigest md = dp.newMessageDigest();
		DigestInputStream dis = new DigestInputStream(fis, md);

		byte[] buffer = new byte[4096];

		// read the whole stream so every byte passes through the digest
		while (dis.read(buffer) != -1){}

		dis.close();

		// The digest is taken only after the read loop has fed every byte; calling digest() also
		// resets md.
		return md.digest();
	}

	/**
	 * Strings are fed with no separator, so ["ab", "c"] and ["a", "bc"] give the same digest. An
	 * empty iterable gives the digest of no input.
	 */
	public static byte[] digestStrings(DigestProvider dp, Iterable<String> ss)
	{
		MessageDigest digest = dp.newMessageDigest();

		for(java.lang.String s : ss)
		{
			byte[] b = s.getBytes(Charsets.UTF_8);
			digest.update(b);
		}

		return digest.digest();
	}

	static public <F, T, D extends Exception, E extends Exception> Function<F,Result<T,E>>
	compose(Function<F,Result<T,D>> source, Function<? super D, E> errorMapper)
	{
		return new Digests<F,T,D,E>(source, errorMapper);
	}

	private Function<F,Result<T,D>> source;
	private Function<? super D, E> errorMapper;

	private Digests(Function<F,Result<T,D>> source, Function<? super D, E> errorMapper)
	{
		this.source = source;
		this.errorMapper = errorMapper;
	}

	@Override
	final public Result<T,E> apply(F input)
	{
		// Result.just wraps the input, flatMap runs source, and mapErr turns a D error into an E
		// through errorMapper.
		return
		Result.just(input)
		.flatMap(source)
		.mapErr(errorMapper)
		;
	}

	public Digests(){}

	/**
	 * Makes an eager copy that keeps iteration order; an empty iterable yields an empty list.
	 */
	static public <T> ArrayList<T> toList(Iterable<T> i)
	{
		ArrayList<T> result = new ArrayList<>();

		for(T t : i)
		{
			result.add(t);
		}

		return result;
	}
}
