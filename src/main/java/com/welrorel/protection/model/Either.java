/*
 * Immutable two-way choice. It can only be built through left or right, each of which fills one
 * Maybe and leaves the other absent.
 */
package com.welrorel.protection.model;

import com.welrorel.protection.functional.Maybe;

/**
 * Holds exactly one of two values: a left or a right one.
 */
public final class Either<L, R> {
    private final Maybe<L> left;
    private final Maybe<R> right;

    private Either(final Maybe<L> left, final Maybe<R> right) {
        this.left = left;
        this.right = right;
    }

    public static <L, R> Either<L, R> left(final L value) {
        return new Either<L, R>(Maybe.of(value), Maybe.<R>absent());
    }

    public static <L, R> Either<L, R> right(final R value) {
        return new Either<L, R>(Maybe.<L>absent(), Maybe.of(value));
    }

    /**
     * Only the left side is checked. Both factories fill exactly one side and the constructor is
     * private, so false means a right value is present.
     */
    public boolean isLeft() {
        return left.isPresent();
    }

    public Maybe<L> getLeft() {
        return left;
    }

    public Maybe<R> getRight() {
        return right;
    }
}
