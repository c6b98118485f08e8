// Stand-in for firebase-perf's Trace: records its attributes and when it started and stopped.
package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private long startNanos;
    private long stopNanos;

    public Trace(String name) {
        this.name = name;
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public String getAttribute(String attribute) {
        return attributes.get(attribute);
    }

    public void start() {
        startNanos = System.nanoTime();
    }

    /**
     * Only the time is recorded; the library's stop also sends the finished trace to Firebase.
     */
    public void stop() {
        stopNanos = System.nanoTime();
    }
}
