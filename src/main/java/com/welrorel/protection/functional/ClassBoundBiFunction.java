package com.welrorel.protection.functional;

/**
 * Pairs a two-argument function with a target type so that every call goes through
 * ConcatIterator.attemptBiFunctionCall.
 */
final class ClassBoundBiFunction implements BiFunction {

    private ClassBoundBiFunction(BiFunction delegate, Class targetType) {
        this.delegate = delegate;
        this.targetType = targetType;
    }

    private final BiFunction delegate;
    private final Class targetType;

    public static BiFunction wrap(BiFunction function, Class targetType) {
        return new ClassBoundBiFunction(function, targetType);
    }

    @Override
    public final Object apply(Object t, Object u) {
        final Result result = ConcatIterator.attemptBiFunctionCall(delegate, targetType, t, u);
        // The Result object itself is returned, not its unwrapped value.
        return result;
    }



}
