package com.welrorel.protection.functional;

/**
 * A function that returns a value when given an argument.
 *
 * @param <F> the function's argument type
 * @param <T> the function's return type
 */
public interface Function<F, T> {

    /**
     * Applies a function to the given value.
     *
     * @param value the value
     * @throws Exception if any non-RuntimeException occurs
     * @return the result of the function applied to the given value
     */
    T apply(F value) throws Exception;
}
