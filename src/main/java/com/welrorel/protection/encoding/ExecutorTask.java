/*
 * A Runnable that passes its stored task to an executor when run, together with static helpers for
 * Base64 decoding and for calling functions so that checked exceptions come out unchecked. run
 * does not execute the task itself; the executor decides when the task runs and on which thread.
 */
package com.welrorel.protection.encoding;

import com.welrorel.protection.encoding2.Charsets;
import com.welrorel.protection.functional.BiFunction;
import com.welrorel.protection.functional.Function;

import java.util.concurrent.Executor;

import org.apache.commons.codec.binary.Base64;

final public class ExecutorTask
implements Runnable
{
	static public byte[] decodeBase64(java.lang.String base64string)
	throws Base64DecodeException
	{
		try
		{
			// Any runtime failure here, including the NullPointerException from a null input
			// string, is rethrown as a checked Base64DecodeException.
			return Base64.decodeBase64(base64string.getBytes(Charsets.UTF_8));
		}
		catch(RuntimeException e)
		{
			throw new Base64DecodeException(e);
		}
	}

	static public Runnable onExecutor(Executor executor, Runnable task)
	{
		return new ExecutorTask(executor, task);
	}
	
	static public <F, T, E extends Exception> T applyUnchecked
	(Function<? super F, T> fn, F f)
	{
		try
		{
			// Runtime exceptions pass through unchanged; any checked exception is wrapped in a
			// RuntimeException with the original as its cause.
			return fn.apply(f);
		}
		catch(RuntimeException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
	}
	
	static public <A, B, T, E extends Exception> T applyUnchecked
	(BiFunction<? super A, ? super B, T> fn, A a, B b)
	{
		try
		{
			// Follows the same wrapping rule as the one-argument form.
			return fn.apply(a, b);
		}
		catch(RuntimeException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
	}
	
	private Executor executor;
	private Runnable task;
	
	private ExecutorTask(Executor executor, Runnable task)
	{
		this.executor = executor;
		this.task = task;
	}

	/**
	 * This constructor leaves executor and task null, so run throws NullPointerException unless
	 * the instance was built through onExecutor.
	 */
	public ExecutorTask(){}

	@Override
	final public void run()
	{
		executor.execute(task);
	}
}
