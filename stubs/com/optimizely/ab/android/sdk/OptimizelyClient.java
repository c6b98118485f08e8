// Stand-in for Optimizely's Android SDK OptimizelyClient. No datafile is downloaded, so no
// experiment runs: activate gives no variation unless a test forces one with setForcedVariation.
package com.optimizely.ab.android.sdk;

import com.optimizely.ab.config.Variation;

import java.util.HashMap;
import java.util.Map;

public class OptimizelyClient {
    private final Map<String, String> forcedVariations = new HashMap<>();

    public synchronized boolean setForcedVariation(String experimentKey, String userId, String variationKey) {
        forcedVariations.put(experimentKey + "\n" + userId, variationKey);
        // Always true here, even for an experiment or variation that does not exist; the SDK
        // answers false when the key matches nothing in its datafile.
        return true;
    }

    public synchronized Variation activate(String experimentKey, String userId) {
        String key = forcedVariations.get(experimentKey + "\n" + userId);
        return key == null ? null : new Variation(key);
    }

    /** Conversion events go nowhere: there is no Optimizely project to report to. */
    public void track(String eventName, String userId) {
    }
}
