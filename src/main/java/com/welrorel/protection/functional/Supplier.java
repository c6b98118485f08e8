package com.welrorel.protection.functional;

/**
 * Supplies a value.
 *
 * @param <T> the supplied value type
 * @param <E> the exception type
 */
public interface Supplier<T, E extends Exception> {

    /**
     * Returns a value.
     *
     * @return the value returned by the supplier
     */
    T get();
}
