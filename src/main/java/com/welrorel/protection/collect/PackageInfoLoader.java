package com.welrorel.protection.collect;

import android.content.pm.PackageManager;
import com.welrorel.protection.functional.Function;

/**
 * Function from a package-name String to the result of DeviceInfoCollector.loadPackageInfo, bound
 * to one collector.
 */
final class PackageInfoLoader implements Function {
    private final DeviceInfoCollector helper;

    private PackageInfoLoader(DeviceInfoCollector helper) {
        this.helper = helper;
    }

    public static Function create(DeviceInfoCollector helper) {
        return new PackageInfoLoader(helper);
    }

    @Override
    public final Object apply(Object input) throws PackageManager.NameNotFoundException {
        // NameNotFoundException is passed to the caller, so callers must handle a package that is
        // not installed.
        return helper.loadPackageInfo((String) input);
    }
}
