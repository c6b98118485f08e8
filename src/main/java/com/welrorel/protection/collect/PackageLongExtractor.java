/*
 * Exposes first-install-time reading as one shared Function instance that holds no fields, so a
 * single object serves every caller.
 */
package com.welrorel.protection.collect;

import android.content.pm.PackageInfo;
import com.welrorel.protection.functional.Function;

/**
 * Stateless singleton that adapts DeviceInfoCollector.readFirstInstallTime to the Function interface for
 * PackageInfo inputs.
 */
final class PackageLongExtractor implements Function {
    private PackageLongExtractor() {
    }

    private static final PackageLongExtractor INSTANCE = new PackageLongExtractor();

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object apply(Object packageInfo) {
        // Inputs that are not PackageInfo fail the cast with ClassCastException, and a primitive
        // result from readFirstInstallTime is autoboxed to fit the Object return.
        return DeviceInfoCollector.readFirstInstallTime((PackageInfo) packageInfo);
    }
}
