// Stand-in for Optimizely's Android SDK OptimizelyStartListener.
package com.optimizely.ab.android.sdk;

public interface OptimizelyStartListener {
    void onStart(OptimizelyClient optimizely);
}
