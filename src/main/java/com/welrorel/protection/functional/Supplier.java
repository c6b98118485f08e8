package com.welrorel.protection.functional;

/**
 * Supplies a value.
 *
 * @param <T> the supplied value type
 */
public interface Supplier<T> {

    /**
     * Returns a value.
     *
     * @return the value returned by the supplier
     */
    T get();
}
