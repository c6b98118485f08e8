// Stand-in for Crashlytics (com.crashlytics.android): writes its logs and exceptions to the Android
// log instead of sending crash reports.
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";
    private static String userIdentifier;

    @Override
    protected void onStart(Context context, boolean debuggable) {
        Log.i(TAG, "started for " + context.getPackageName());
    }

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "non-fatal for user " + userIdentifier, throwable);
    }

    /**
     * Only logException's log line shows it here; Crashlytics attaches it to reports.
     */
    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }
}
