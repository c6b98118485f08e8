/*
 * Shared stateless function that hands a PackageInfo to DeviceInfoCollector.readSignatures and
 * returns its Maybe unchanged, so a pipeline can map packages to optional results.
 */
package com.welrorel.protection.collect;

import android.content.pm.PackageInfo;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Maybe;

final class PackageInfoParser
        implements Function<PackageInfo, Maybe<?>> {
    private static final PackageInfoParser instance = new PackageInfoParser();

    private PackageInfoParser() {
    }

    public static Function<PackageInfo, Maybe<?>> getInstance() {
        return instance;
    }

    @Override
    public Maybe<?> apply(final PackageInfo packageInfo) {
        return DeviceInfoCollector.readSignatures(packageInfo);
    }
}
