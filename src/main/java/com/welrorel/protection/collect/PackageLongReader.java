/*
 * Wraps DeviceInfoCollector.readLastUpdateTime as a Function; the private constructor leaves
 * getInstance as the only way to reach the shared instance.
 */
package com.welrorel.protection.collect;

import android.content.pm.PackageInfo;
import com.welrorel.protection.functional.Function;

/**
 * Stateless singleton mapping a PackageInfo to a Long through DeviceInfoCollector.readLastUpdateTime.
 */
final class PackageLongReader implements Function<PackageInfo, Long> {
    private static final PackageLongReader INSTANCE = new PackageLongReader();

    private PackageLongReader() { }

    public static Function<PackageInfo, Long> getInstance() {
        return INSTANCE;
    }

    @Override
    public final Long apply(PackageInfo packageInfo) {
        // The boxed Long is returned exactly as readLastUpdateTime gives it.
        return DeviceInfoCollector.readLastUpdateTime(packageInfo);
    }
}
