/*
 * Exposes package-name reading as one shared Function instance; it holds no fields, so calls need
 * no per-call setup.
 */
package com.welrorel.protection.collect;

import android.content.pm.PackageInfo;
import com.welrorel.protection.functional.Function;

/**
 * Stateless singleton that adapts DeviceInfoCollector.readPackageName to Function for PackageInfo
 * inputs.
 */
final class PackageNameExtractor implements Function {
    private PackageNameExtractor() {
    }

    private static final PackageNameExtractor INSTANCE = new PackageNameExtractor();

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object apply(Object input) {
        // A non-PackageInfo input fails the cast with ClassCastException.
        return DeviceInfoCollector.readPackageName((PackageInfo) input);
    }
}
