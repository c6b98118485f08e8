/*
 * Writes debug-priority Android log messages tagged with the location of the code that called log,
 * found by reading a freshly captured stack trace.
 */
package com.welrorel.protection.logging;

import android.util.Log;

public final class LogHelper {

    /** Returns "class:method:line" of the first stack frame outside this class, or "" if none. */
    private static String callerLocation() {
        try {
            // Throwing and catching yields a stack trace taken here, whose first frames belong to
            // this class and are skipped below.
            throw new Exception();
        } catch (final Exception e) {
            final StackTraceElement[] trace = e.getStackTrace();
            int index = 0;
            final int count = trace.length;
            while (index < count) {
                final StackTraceElement element = trace[index];
                if (!element.getClassName().equals(LogHelper.class.getName())) {
                    return new StringBuilder().append(element.getClassName()).append(':').append(element.getMethodName())
                            .append(':').append(element.getLineNumber()).toString();
                }
                ++index;
            }
            return "";
        }
    }

    public static void log(final String toLog) {
        // Priority 3 is Log.DEBUG, and the tag is the caller's class, method and line.
        Log.println(3, callerLocation(), toLog);
    }
}
