/*
 * Supplies DeviceInfoCollector.readSerial for the Context captured at creation, and reads it again
 * on every call to get instead of caching it.
 */
package com.welrorel.protection.collect;

import android.content.Context;

import com.welrorel.protection.functional.Supplier;

final class ContextStringSupplier
        implements Supplier<String> {
    private final Context context;

    private ContextStringSupplier(final Context context) {
        this.context = context;
    }

    public static Supplier<String> create(final Context context) {
        return new ContextStringSupplier(context);
    }

    @Override
    public String get() {
        return DeviceInfoCollector.readSerial(context);
    }
}
