// Stand-in for Optimizely's Variation (com.optimizely.ab.config): the variation a user is bucketed into.
package com.optimizely.ab.config;

public class Variation {
    private final String key;

    public Variation(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
