// Stand-in for DeviceCheck's TamperDetector: an app whose installed package carries no signing
// certificate counts as tampered with.
package com.devicecheck.core.runtime.detectors;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class TamperDetector {
    private TamperDetector() {
    }

    public static int detect(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo info = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        boolean tampered = info.signatures == null || info.signatures.length == 0;
        return tampered ? EmulatorDetector.DETECTED : EmulatorDetector.CLEAN;
    }
}
