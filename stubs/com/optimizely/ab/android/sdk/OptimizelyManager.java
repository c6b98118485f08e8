// Stand-in for Optimizely's Android SDK OptimizelyManager: starts at once with its project's client
// (one client per project id, so a test can reach it through getOptimizely()).
package com.optimizely.ab.android.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class OptimizelyManager {
    private static final Map<String, OptimizelyClient> CLIENTS = new HashMap<>();

    private final OptimizelyClient client;

    private OptimizelyManager(String projectId) {
        synchronized (CLIENTS) {
            OptimizelyClient existing = CLIENTS.get(projectId);
            if (existing == null) {
                existing = new OptimizelyClient();
                CLIENTS.put(projectId, existing);
            }
            client = existing;
        }
    }

    public static Builder builder(String projectId) {
        return new Builder(projectId);
    }

    public OptimizelyClient getOptimizely() {
        return client;
    }

    public void initialize(Context context, OptimizelyStartListener listener) {
        // Calls back at once on the caller's thread, before initialize returns; the SDK calls
        // onStart only after loading its datafile, asynchronously.
        listener.onStart(client);
    }

    public static class Builder {
        private final String projectId;

        Builder(String projectId) {
            this.projectId = projectId;
        }

        public OptimizelyManager build(Context context) {
            return new OptimizelyManager(projectId);
        }
    }
}
