/*
 * Supplies DeviceInfo from AppModule.provideDeviceInfo, with no other inputs. get() calls
 * provide(), then provideFromModule, then provideNonNull, which makes the module call and throws
 * NullPointerException on a null result.
 */
package com.velleza.android.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velleza.android.kotlin.common.util.DeviceInfo;

/**
 * Supplies DeviceInfo straight from the module.
 */
public final class DeviceInfoFactory implements Factory<DeviceInfo> {
    /**
     * Assigned only in the constructor and read on every get().
     */
    private AppModule module;

    public DeviceInfoFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public DeviceInfo get() {
        return provide();
    }

    public DeviceInfo provide() {
        return provideFromModule(module);
    }

    public static DeviceInfo provideFromModule(AppModule module) {
        return provideNonNull(module);
    }

    public static DeviceInfo provideNonNull(AppModule module) {
        // A null result from the module is rejected with this message.
        return Preconditions.checkNotNull(module.provideDeviceInfo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
