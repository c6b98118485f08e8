/*
 * Sets the receiver's package-private reporter field, which the catch block in onReceive uses.
 */
package com.velleza.android.receivers;

import com.velleza.android.kotlin.common.logging.Logger;

public final class InstallTrackingReceiverInjector {

    public static void injectReporter(InstallTrackingReceiver receiver, Logger reporter) {
        receiver.reporter = reporter;
    }
}
