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
     * @throws Exception if any non-RuntimeException occurs
     * @return the value returned by the supplier
     */
    T get() throws Exception;
}
