/*
 * Adapts DeviceInfoCollector's application-info lookup to the Function interface, so a package
 * name can be mapped to its ApplicationInfo inside functional pipelines.
 */
package com.welrorel.protection.collect;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.welrorel.protection.functional.Function;

final class ApplicationInfoSource
        implements Function<String, ApplicationInfo> {
    private final DeviceInfoCollector manager;

    private ApplicationInfoSource(final DeviceInfoCollector manager) {
        this.manager = manager;
    }

    public static Function<String, ApplicationInfo> create(
            final DeviceInfoCollector manager) {
        return new ApplicationInfoSource(manager);
    }

    @Override
    public ApplicationInfo apply(final String packageName)
            throws PackageManager.NameNotFoundException {
        // Any NameNotFoundException from the lookup propagates to the caller uncaught.
        return manager.loadApplicationInfo(packageName);
    }
}
