package com.welrorel.protection.sync;

import com.welrorel.protection.functional.Consumer;
import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.functional.Supplier;

/**
  * This should only be used internally - when a consumer persistently listens for a value to come
  * in, then blocks waiting for it when none exist.
  */
final class BlockingValue<T> implements Supplier<T>, Consumer<T> {
	/**
	 * Empty until accept runs, and get blocks for as long as it stays empty.
	 */
	private Maybe<T> current = Maybe.absent();

    /** Fetches, and blocks until a value exists. Interrupted exception will cause another retry. */
	@Override
	public final synchronized T get() {
		while (current.isAbsent()){
			try {
				// An interrupt is swallowed and the loop waits again, so get returns only once a
				// value has arrived.
				wait();
			}
			catch (InterruptedException e) {
			}
		}

		return current.get();
	}

    /** {@inheritDoc} */
	@Override
	public final synchronized void accept(final T value) {
		current = Maybe.of(value);
		// notify wakes a single waiter, which is enough when only one thread calls get on each
		// instance, as await does.
		notify();
	}
}
