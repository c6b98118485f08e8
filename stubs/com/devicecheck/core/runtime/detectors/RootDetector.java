// Stand-in for DeviceCheck's RootDetector: looks for an su binary where rooted devices keep it, and
// for a build signed with test keys.
package com.devicecheck.core.runtime.detectors;

import android.content.Context;
import android.os.Build;

import java.io.File;

public final class RootDetector {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/system/sd/xbin/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su"};

    private RootDetector() {
    }

    public static int detect(Context context) {
        boolean rooted = Build.TAGS != null && Build.TAGS.contains("test-keys");
        for (String path : SU_PATHS) {
            rooted |= new File(path).exists();
        }
        return rooted ? EmulatorDetector.DETECTED : EmulatorDetector.CLEAN;
    }
}
