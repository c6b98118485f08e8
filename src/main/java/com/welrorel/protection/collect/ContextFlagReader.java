package com.welrorel.protection.collect;

import android.content.Context;
import com.welrorel.protection.functional.Supplier;

/**
 * Holds a Context and defers the Boolean lookup to DeviceInfoCollector.isTamperDetected until get() is
 * called.
 */
final class ContextFlagReader implements Supplier<Boolean> {
    private final Context context;

    public static Supplier<Boolean> create(Context context) {
        return new ContextFlagReader(context);
    }

    private ContextFlagReader(Context context) {
        this.context = context;
    }

    @Override
    public final Boolean get() throws Exception {
        // The context is passed exactly as it was given to create, with no checks.
        return DeviceInfoCollector.isTamperDetected(context);
    }

}
