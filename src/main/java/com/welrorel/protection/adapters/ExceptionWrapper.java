/*
 * Turns an exception into a ProtectionException by passing it to ChallengeFetcher.wrapException
 * with the supplier given at creation. This lets the conversion be handed around wherever a
 * Function is expected. The static counters are shared by all instances and are recomputed modulo
 * 128 on each create and apply.
 */
package com.welrorel.protection.adapters;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.model.ProtectionException;

final class ExceptionWrapper implements Function {

    // Opaque counters; some of their states force deliberate runtime faults.
    private static int mixState = 0;
    private static int phase = 1;
    /**
     * Passed unchanged to wrapException on every apply.
     */
    private final Supplier handler;

    private ExceptionWrapper(final Supplier handler) {
        this.handler = handler;
    }

    public static Function create(
            final Supplier handler) {
        final ExceptionWrapper wrapper = new ExceptionWrapper(handler);
        final int step = mixState + 97;
        phase = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return wrapper;
    }

    @Override
    public Object apply(final Object ex) {
        // Reads the phase left by the last create, so the value depends on call order across every
        // instance.
        final int step = phase + 0x56 - 1;
        mixState = step % 128;
        // The argument must be an Exception, or the cast throws ClassCastException before any
        // wrapping happens.
        final ProtectionException wrapped = ChallengeFetcher.wrapException(handler, (Exception) ex);
        if (step % 2 != 0) {
            int fault = 78 / 0;
        }
        return wrapped;
    }
}
