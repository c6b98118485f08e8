/*
 * Sends logs, exceptions and the user identifier to Crashlytics. The static init registers the
 * Crashlytics kit with Fabric with debuggable off. The instance methods hold no state and call
 * Crashlytics statics, so init is expected to run before them.
 */
package com.velleza.android.services;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class CrashReporter {

    public static void init(Context context) {
        io.fabric.sdk.android.Fabric.with(new io.fabric.sdk.android.Fabric.Builder(context)
                .kits(new io.fabric.sdk.android.Kit[] {new Crashlytics() })
                .debuggable(false)
                .build());
    }

    public void log(int priority, String tag, String msg) {
        Crashlytics.log(priority, tag, msg);
    }

    public void logException(Throwable throwable) {
        Crashlytics.logException(throwable);
    }

    public void setUserId(String userId) {
        Crashlytics.setUserIdentifier(userId);
    }
}
