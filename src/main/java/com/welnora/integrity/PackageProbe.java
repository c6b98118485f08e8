/*
 * Runs getprop for one name and parses its output as an int; ProbeResult carries a code back to
 * the caller when the command fails.
 */
package com.welnora.integrity;

import android.content.Context;

/**
 * Reads one system property through the getprop shell command, draining its output with a
 * StreamGobbler.
 */
final class PackageProbe {

    private PackageProbe() {
    }

    /**
     * Returns the property's integer value, or 0 when it is empty or not a number. When getprop
     * cannot run, the error code 957534963 is kept in the result and the failure is thrown.
     */
    static int query(final Context context, final String name, final ProbeResult result) throws Exception {
        try {
            final Process process = Runtime.getRuntime().exec(new String[] {"getprop", name});
            final StreamGobbler output = new StreamGobbler(process.getInputStream());
            // Started before waitFor so the output is drained while the process runs and cannot
            // stall on a full pipe; join then makes sure the buffer is complete.
            output.start();
            process.waitFor();
            output.join();
            // trim removes the trailing newline, so output "1\n" gives 1; empty output fails the
            // parse and yields 0.
            return Integer.parseInt(output.getBuffer().trim());
        } catch (NumberFormatException e) {
            return 0;
        } catch (Exception e) {
            result.code = 957534963;
            throw e;
        }
    }

    /**
     * Keeps the code of a probe that could not run.
     */
    static final class ProbeResult {
        /**
         * Null until query fails, so isResolved is true only after a failure.
         */
        private Integer code;

        boolean isResolved() {
            return code != null;
        }

        /**
         * The kept code, or the given one when the probe ran.
         */
        int resolve(final int fallback) {
            return code != null ? code : fallback;
        }
    }
}
