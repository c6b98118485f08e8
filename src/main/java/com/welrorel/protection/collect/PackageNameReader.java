package com.welrorel.protection.collect;

import android.content.pm.PackageInfo;
import com.welrorel.protection.functional.Function;

/**
 * Stateless singleton that delegates to DeviceInfoCollector.readPackageName to turn a PackageInfo into
 * a String.
 */
final class PackageNameReader implements Function<PackageInfo, String> {
    private static final PackageNameReader INSTANCE = new PackageNameReader();

    private PackageNameReader() { }

    public static Function<PackageInfo, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public final String apply(PackageInfo packageInfo) {
        // Null handling of packageInfo is left entirely to the delegate.
        return DeviceInfoCollector.readPackageName(packageInfo);
    }
}
