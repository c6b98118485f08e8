// Stand-in for DeviceCheck's RuntimeDetector: asks whether a debugger is attached, and looks for a
// hooking framework (Xposed classes, Frida or Substrate libraries mapped into the process).
package com.devicecheck.core.runtime.detectors;

import android.content.Context;
import android.os.Debug;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class RuntimeDetector {
    private RuntimeDetector() {
    }

    public static int detectDebugger(Context context) {
        return Debug.isDebuggerConnected() ? EmulatorDetector.DETECTED : EmulatorDetector.CLEAN;
    }

    public static int detectHooks(Context context) {
        boolean hooked;
        try {
            Class.forName("de.robv.android.xposed.XposedBridge");
            hooked = true;
        } catch (ClassNotFoundException e) {
            hooked = false;
        }
        try {
            String maps = new String(Files.readAllBytes(Paths.get("/proc/self/maps")), StandardCharsets.UTF_8);
            hooked |= maps.contains("frida") || maps.contains("libsubstrate") || maps.contains("XposedBridge");
        } catch (IOException e) {
            // no process map to read on this host
        }
        return hooked ? EmulatorDetector.DETECTED : EmulatorDetector.CLEAN;
    }
}
