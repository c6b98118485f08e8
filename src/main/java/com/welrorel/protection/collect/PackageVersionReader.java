/*
 * Wraps DeviceInfoCollector.readVersionCode as a Function; the private constructor leaves
 * getInstance as the only way to reach the shared, stateless instance.
 */
package com.welrorel.protection.collect;

import android.content.pm.PackageInfo;
import com.welrorel.protection.functional.Function;

/**
 * Stateless singleton mapping a PackageInfo to an Integer through DeviceInfoCollector.readVersionCode.
 */
final class PackageVersionReader implements Function<PackageInfo, Integer> {
    private static final PackageVersionReader INSTANCE = new PackageVersionReader();

    private PackageVersionReader() { }

    public static Function<PackageInfo, Integer> getInstance() {
        return INSTANCE;
    }

    @Override
    public final Integer apply(PackageInfo packageInfo) {
        // The boxed Integer is returned exactly as readVersionCode gives it.
        return DeviceInfoCollector.readVersionCode(packageInfo);
    }
}
