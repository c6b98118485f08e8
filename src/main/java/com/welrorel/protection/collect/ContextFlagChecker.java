package com.welrorel.protection.collect;

import android.content.Context;
import com.welrorel.protection.functional.Supplier;

/**
 * Supplier that defers DeviceInfoCollector.isEmulatorDetected until get() is called, holding the given
 * context until then.
 */
final class ContextFlagChecker implements Supplier {
    private final Context context;

    private ContextFlagChecker(Context context) {
        this.context = context;
    }

    public static Supplier create(Context context) {
        return new ContextFlagChecker(context);
    }

    @Override
    public final Object get() {
        // get() cannot declare checked exceptions, so any Throwable is rethrown unchanged instead
        // of being wrapped.
        try {
            return DeviceInfoCollector.isEmulatorDetected(context);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
