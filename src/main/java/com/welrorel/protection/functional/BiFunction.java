package com.welrorel.protection.functional;

/**
 * A function that returns a value when given two arguments.
 *
 * @param <A> the first function argument
 * @param <B> the second function argument
 * @param <T> the function's return type
 */
public interface BiFunction<A, B, T> {

    /**
     * Applies a function to the given values.
     *
     * @param a the first value
     * @param b the second value
     * @return the result of the function applied to the given values
     */
    T apply(A a, B b);
}
