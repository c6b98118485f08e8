/*
 * Supplies DeviceInfoCollector's root-detection result for a fixed Context, and rethrows anything
 * the check throws unchanged and unwrapped.
 */
package com.welrorel.protection.collect;

import android.content.Context;

import com.welrorel.protection.functional.Supplier;

final class ContextFeatureSupplier
        implements Supplier<Boolean> {
    private final Context context;

    private ContextFeatureSupplier(final Context context) {
        this.context = context;
    }

    public static Supplier<Boolean> create(final Context context) {
        return new ContextFeatureSupplier(context);
    }

    @Override
    public Boolean get() {
        try {
            return DeviceInfoCollector.isRootDetected(context);
        } catch (final Throwable thrown) {
            // The throw keyword only satisfies the compiler's flow analysis; sneakyThrow always
            // throws first, so the original Throwable, checked or not, reaches the caller.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
