/*
 * Wraps one call to Helpers.fetch as a lazy Supplier of TimedValue. create stores the five
 * arguments in final fields, and each get() passes those same references to Helpers.fetch. Nothing
 * runs until get() is called, and the result is not kept, so every get() runs the fetch again.
 */
package com.welrorel.protection.collect;

import com.welrorel.protection.auth.TimedValue;
import com.welrorel.protection.functional.Consumer;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Supplier;

/**
 * Captures the five arguments to Helpers.fetch and replays them unchanged on every get()
 * call.
 */
final class CompositeCollector implements Supplier<TimedValue> {
    /**
     * These fields are final and set only in the constructor, so every get() sees the same
     * arguments for the object's whole life.
     */
    private final Function function;
    private final Supplier fallback;
    private final Consumer consumer;
    private final boolean flag;
    private final Consumer errorConsumer;

    /**
     * Holds the arguments so that the helper runs only when {@link #get()} is called.
     */
    public static Supplier<TimedValue> create(Function function,
                                                        Supplier fallback,
                                                        Consumer consumer,
                                                        boolean flag,
                                                        Consumer errorConsumer)
    {
        // The constructor is private, so this factory is the only way to build one; the arguments
        // are stored without any null checks.
        return new CompositeCollector(function, fallback, consumer, flag, errorConsumer);
    }

    private CompositeCollector(Function function,
                               Supplier fallback,
                               Consumer consumer,
                               boolean flag,
                               Consumer errorConsumer)
    {
        this.function = function;
        this.fallback = fallback;
        this.consumer = consumer;
        this.flag = flag;
        this.errorConsumer = errorConsumer;
    }

    @Override public final TimedValue get() throws Exception {
        // Any exception thrown by Helpers.fetch passes straight out of get(), and nothing here
        // catches it.
        return Helpers.fetch(function, fallback, consumer, flag, errorConsumer);
    }
}
