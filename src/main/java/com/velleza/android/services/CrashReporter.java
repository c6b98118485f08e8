package com.velleza.android.services;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class CrashReporter {

    public static void init(Context context) {
        io.fabric.sdk.android.c_2.a(new io.fabric.sdk.android.c_2.a_2(context)
                .a(new io.fabric.sdk.android.h[] {new Crashlytics() })
                .a(false)
                .a());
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
