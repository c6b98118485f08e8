package com.welrorel.protection.adapters;

import com.welrorel.protection.functional.Function;

import java.util.concurrent.TimeUnit;

/**
 * Converts from some time duration unit to milliseconds.
 *
 * @see TimeUnit#toMillis(long)
 */
final class MillisConverter implements Function<Long, Long> {

    /**
     * Unit of incoming values; fixed at creation so apply stays thread-safe.
     */
    private final TimeUnit unit;

    private MillisConverter(TimeUnit timeUnit) {
        this.unit = timeUnit;
    }

    /**
     * Creates a thread-safe and stateless Long mapper.
     *
     * @param timeUnit the unit of the incoming durations
     * @see #apply(Long)
     */
    public static Function<Long, Long> create(TimeUnit timeUnit) {
        Function<Long, Long> longLongFunction = new MillisConverter(timeUnit);
        return longLongFunction;
    }

    /**
     * Provides the millis equivalent of the unit and count it represents.
     *
     * @return the duration in milliseconds
     * @see Function#apply(Object)
     * @see TimeUnit#toMillis(long)
     */
    @Override
    public Long apply(Long value) {
        // The Long is unboxed, so a null value throws NullPointerException. TimeUnit.toMillis
        // saturates at Long.MAX_VALUE or Long.MIN_VALUE on overflow and truncates toward zero,
        // e.g. 1500 microseconds gives 1.
        Long millis = unit.toMillis(value);
        return millis;
    }

}
