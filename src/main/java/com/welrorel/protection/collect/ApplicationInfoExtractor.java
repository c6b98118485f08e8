/*
 * Lets callers pass APK hashing wherever a Function is expected, sharing one instance because the
 * class keeps no fields.
 */
package com.welrorel.protection.collect;

import android.content.pm.ApplicationInfo;
import com.welrorel.protection.functional.Function;

/**
 * Stateless singleton that adapts DeviceInfoCollector.hashApk to Function for
 * ApplicationInfo inputs.
 */
final class ApplicationInfoExtractor implements Function {
    private ApplicationInfoExtractor() {
    }

    private static final ApplicationInfoExtractor INSTANCE = new ApplicationInfoExtractor();

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object apply(Object input) {
        // A non-ApplicationInfo input fails the cast with ClassCastException before hashApk runs.
        return DeviceInfoCollector.hashApk((ApplicationInfo) input);
    }
}
