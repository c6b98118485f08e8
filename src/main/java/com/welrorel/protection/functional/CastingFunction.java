/*
 * Pairs a raw Function with a Class. On apply it hands both, plus the input, to
 * ConcatIterator.attemptFunctionCall and returns whatever that yields. Instances come only from
 * wrap, since the constructor is private. The static counters change on each call but are never
 * passed to the delegate.
 */
package com.welrorel.protection.functional;

final class CastingFunction implements Function {
    private final Function function;
    private final Class type;
    private static int nextState = 1;
    private static int lastState;

    private CastingFunction(final Function function, final Class clazz) {
        this.function = function;
        this.type = clazz;
    }

    /**
     * The arithmetic reduces to (s&63)+(s|63), that is lastState+63, stored in nextState.
     */
    public static Function wrap(final Function function, final Class clazz) {
        final CastingFunction castingFunction = new CastingFunction(function, clazz);
        final int lastState = CastingFunction.lastState;
        final int masked = lastState & 0x3F;
        final int merged = lastState ^ 0x3F | masked;
        final int nextState = (masked & merged) + (merged | masked);
        CastingFunction.nextState = nextState % 128;
        final int n = nextState % 2;
        return castingFunction;
    }

    /**
     * Both branches make the same delegate call with the same arguments, so the result doesn't
     * depend on the counter parity.
     */
    @Override
    public final Object apply(final Object input) {
        final int nextState = CastingFunction.nextState;
        final int masked = nextState & 0x27;
        final int n = masked + (nextState ^ 0x27 | masked);
        CastingFunction.lastState = n % 128;
        final Object result;
        if (n % 2 != 0) {
            result = ConcatIterator.attemptFunctionCall(this.function, this.type, input);
            final int length = ((Object[]) null).length;
        }
        else {
            result = ConcatIterator.attemptFunctionCall(this.function, this.type, input);
        }
        final int n2 = CastingFunction.nextState + 30 - 1;
        CastingFunction.lastState = n2 % 128;
        if (n2 % 2 != 0) {
            final int length = ((Object[]) null).length;
        }
        return result;
    }
}
