/*
 * Caches a time-limited value fetched from a source supplier and hands it to subscribers, fetching
 * again on the executor once the cached value is no longer valid by the clock. One atomic slot
 * holds either the cached value or the list of consumers waiting for the next fetch. Subscribing
 * either delivers a valid cached value at once or queues the consumer, and the dispatch task swaps
 * in the fetched value and notifies every queued consumer.
 */
package com.welrorel.protection.sync;

import com.welrorel.protection.encoding.ExecutorTask;
import com.welrorel.protection.functional.Consumer;
import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.auth.TimedValue;
import com.welrorel.protection.model.Either;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import lombok.SneakyThrows;

public final class ValueBroadcaster<T> implements Supplier<TimedValue<T>>, Consumer {
	/**
	 * Starts as an empty waiting list, so subscribers before the first dispatch() only queue and
	 * nothing is fetched until dispatch() runs.
	 */
	private final AtomicReference<Either<TimedValue<T>, List<Consumer<TimedValue<T>>>>>
            listeners = new AtomicReference<Either<TimedValue<T>, List<Consumer<TimedValue<T>>>>>(
                    Either.<TimedValue<T>, List<Consumer<TimedValue<T>>>>right(Collections.<Consumer<TimedValue<T>>>emptyList()));

	private final Supplier<Long> clock;
	private final Runnable dispatchTask;

	public ValueBroadcaster(final Supplier<TimedValue<T>> source, final Executor executor, final Supplier<Long> clock) {
		super();
		this.clock = clock;
		this.dispatchTask = ExecutorTask.onExecutor(executor, new DispatchTask(source));
	}

	public final ValueBroadcaster<T> dispatch() {
		dispatchTask.run();
		return this;
	}

	@SneakyThrows
	public final void subscribe(final Consumer<TimedValue<T>> consumer) {
		Either<TimedValue<T>, List<Consumer<TimedValue<T>>>> currentListeners;
		Either<TimedValue<T>, List<Consumer<TimedValue<T>>>> newListeners;
		boolean dispatchNeeded;

		// Compare-and-set loop: if another thread changed the slot meanwhile, the state is reread
		// and the update rebuilt.
		do {
			currentListeners = listeners.get();
            if (currentListeners.isLeft()) {
                final TimedValue<T> timedValue = currentListeners.getLeft().get();

                if (timedValue.isValidAt(clock.get())) {
                    consumer.accept(timedValue);
                    return;
                }

                // A stale value is replaced by a list holding just this consumer, and only this
                // subscriber starts the fetch; later subscribers only join the list.
                newListeners = Either.right(Collections.<Consumer<TimedValue<T>>>singletonList(consumer));
                dispatchNeeded = true;
            } else {
                final List<Consumer<TimedValue<T>>> currentList = currentListeners.getRight().get();
                // A new list is built instead of changing the old one, since a running dispatch
                // may be iterating the list it removed from the slot.
                final List<Consumer<TimedValue<T>>> temporaryList =
                        new ArrayList<Consumer<TimedValue<T>>>(currentList.size() + 1);

                temporaryList.addAll(currentList);
                temporaryList.add(consumer);
                newListeners = Either.right(temporaryList);
                dispatchNeeded = false;
            }
		} while (!listeners.compareAndSet(currentListeners, newListeners));

		if (dispatchNeeded) {
            dispatchTask.run();
        }
	}

	public final TimedValue<T> await() {
		final BlockingValue<TimedValue<T>> blocker = new BlockingValue<TimedValue<T>>();
		subscribe(blocker);
		// Blocks the calling thread until a value is delivered; with a valid cached value,
		// subscribe delivers it before returning, so this returns at once.
		TimedValue<T> result = blocker.get();
		return result;
	}

    /** {@inheritDoc} */
    @Override
    public final TimedValue<T> get() {
        final BlockingValue<TimedValue<T>> blocker = new BlockingValue<TimedValue<T>>();
        subscribe(blocker);
        TimedValue<T> result = blocker.get();
        return result;
    }

    /** {@inheritDoc} */
    @Override
    public final void accept(final Object consumer) {
        // The raw argument is cast, so passing anything but a Consumer raises ClassCastException.
        subscribe((Consumer) consumer);
    }

    final class DispatchTask implements Runnable {
		private final Supplier<TimedValue<T>> source;
        private ValueBroadcaster<T> owner = ValueBroadcaster.this;

		private DispatchTask(final Supplier<TimedValue<T>> source) {
			super();
			this.source = source;
		}

        /** {@inheritDoc} */
		@SneakyThrows
		@Override
		public final void run() {
			boolean retrievalAllowed = true;
            // getLeft is absent while the slot holds a waiting list, so a fetch always happens in
            // that state.
            final Maybe<TimedValue<T>> currentValue = owner.listeners.get().getLeft();

			// A value that is still valid needs no new retrieval
			if (!currentValue.isAbsent()) {
                if (currentValue.get().isValidAt(owner.clock.get())) {
                    retrievalAllowed = false;
                }
			}

			if (retrievalAllowed) {
				final TimedValue<T> timedValue;
				try {
					timedValue = source.get();
				} catch (final Throwable error) {
					// A failed retrieval is started again so the waiting consumers still get a value
					owner.dispatchTask.run();
					throw error;
				}
				final Either<TimedValue<T>, List<Consumer<TimedValue<T>>>> toNotify = Either.left(timedValue);
				// getAndSet takes the waiting list and publishes the value in one step, so this
				// run notifies each queued consumer once and later subscribers see the value.
				final Maybe<List<Consumer<TimedValue<T>>>> currentListeners = owner.listeners.getAndSet(toNotify).getRight();

				if (currentListeners.isPresent()) {
					for (final Consumer<TimedValue<T>> consumer :  currentListeners.get()) {
						consumer.accept(timedValue);
					}
				}
			}
		}
	}
}
