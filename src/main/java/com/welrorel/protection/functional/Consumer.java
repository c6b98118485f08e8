package com.welrorel.protection.functional;

/**
 * A block of code that accepts one argument but returns nothing.
 *
 * @param <T> the consumers argument type
 */
public interface Consumer<T> {

    /**
     * Accepts a given value.
     *
     * @param value the value
     */
    void accept(T value);

}
