/*
 * Adapter that lets DeviceInfoCollector.readVersionName be passed wherever a Function from
 * PackageInfo to Maybe<String> is expected; the single INSTANCE carries no state.
 */
package com.welrorel.protection.collect;

import android.content.pm.PackageInfo;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Maybe;

/**
 * Stateless singleton mapping a PackageInfo to an optional String through
 * DeviceInfoCollector.readVersionName.
 */
final class PackageInfoSourceReader implements Function<PackageInfo, Maybe<String>> {
    private static final PackageInfoSourceReader INSTANCE = new PackageInfoSourceReader();

    private PackageInfoSourceReader() { }

    public static Function<PackageInfo, Maybe<String>> getInstance() {
        return INSTANCE;
    }

    @Override
    public final Maybe<String> apply(PackageInfo packageInfo) {
        // readVersionName alone decides whether the result is empty or present.
        return DeviceInfoCollector.readVersionName(packageInfo);
    }
}
