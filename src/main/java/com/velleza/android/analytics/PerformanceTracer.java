/*
 * Each createTrace call asks the FirebasePerformance singleton for a new named trace and wraps it,
 * so callers depend only on the nested interface. The wrapper forwards each call one-to-one. A
 * created trace is not started, so callers call start and later stop themselves.
 */
package com.velleza.android.analytics;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

/**
 * Lets application-layer objects start and stop Firebase performance traces through the
 * {@link PerformanceTrace} interface.
 */
public class PerformanceTracer
{
    public PerformanceTrace createTrace(String name) {
        Trace trace = FirebasePerformance.getInstance().newTrace(name);
        return new FirebasePerformanceTrace(trace);
    }

    public interface PerformanceTrace
    {
        PerformanceTrace putAttribute(String key, String value);
        void start();
        void stop();
    }

    public static class FirebasePerformanceTrace implements PerformanceTrace
    {
        private Trace trace;

        /**
         * Package-private, so outside this package wrappers come only from createTrace.
         */
        FirebasePerformanceTrace(Trace trace) {
            this.trace = trace;
        }

        /**
         * Returns this so attributes can be chained before start.
         */
        @Override public PerformanceTrace putAttribute(String key, String value) {
            trace.putAttribute(key, value);
            return this;
        }

        @Override public void start() {
            trace.start();
        }

        @Override public void stop() {
            trace.stop();
        }
    }
}
