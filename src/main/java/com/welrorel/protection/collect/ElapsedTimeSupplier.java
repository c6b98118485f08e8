/*
 * Shared supplier of milliseconds since boot; elapsedRealtime includes deep sleep and ignores
 * wall-clock changes, so differences between calls give reliable intervals.
 */
package com.welrorel.protection.collect;

import android.os.SystemClock;

import com.welrorel.protection.functional.Supplier;

final class ElapsedTimeSupplier
        implements Supplier<Long> {
    private static final ElapsedTimeSupplier instance = new ElapsedTimeSupplier();

    private ElapsedTimeSupplier() {
    }

    public static Supplier<Long> getInstance() {
        return instance;
    }

    @Override
    public Long get() {
        return SystemClock.elapsedRealtime();
    }
}
