/*
 * Each get() call runs hashPublicSource again on the same captured pair, and nothing is cached
 * between calls.
 */
package com.welrorel.protection.collect;

import android.content.pm.ApplicationInfo;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Supplier;

/**
 * Supplier that defers DeviceInfoCollector.hashPublicSource for one ApplicationInfo and
 * Function pair, captured at creation.
 */
final class ApplicationInfoProvider implements Supplier {
    private final ApplicationInfo info;
    private final Function provider;

    /**
     * Private, so instances come only through create.
     */
    private ApplicationInfoProvider(ApplicationInfo info, Function provider) {
        this.info = info;
        this.provider = provider;
    }

    /**
     * The creator argument becomes the provider field, which is passed to hashPublicSource as its
     * second argument.
     */
    public static Supplier create(ApplicationInfo info, Function creator) {
        return new ApplicationInfoProvider(info, creator);
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector.hashPublicSource(info, provider);
    }
}
