// Stand-in for DeviceCheck's EmulatorDetector (com.devicecheck.core.runtime.detectors): looks at the
// build properties of the device it runs on for the marks an Android emulator leaves.
package com.devicecheck.core.runtime.detectors;

import android.content.Context;
import android.os.Build;

public final class EmulatorDetector {
    public static final int CLEAN = 957534961;
    public static final int DETECTED = 1;

    private EmulatorDetector() {
    }

    public static int detect(Context context) {
        boolean emulator = Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu")
                || Build.PRODUCT.startsWith("sdk");
        return emulator ? DETECTED : CLEAN;
    }
}
