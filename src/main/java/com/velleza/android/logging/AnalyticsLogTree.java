/*
 * Bridges Timber logging and the Logger interface. Each Logger call becomes a Timber info,
 * warning, debug or error call, and the Tree base routes it back into log(), where the line goes
 * to the crash reporter. User events and screen views become formatted info lines. Error events
 * skip logging and go straight to the analytics sender.
 */
package com.velleza.android.logging;

import android.util.Log;

import com.velleza.android.kotlin.common.analytics.AnalyticsEvent;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.services.CrashReporter;
import com.velleza.android.analytics.GoogleAnalyticsEventSender;

public class AnalyticsLogTree extends timber.log.Timber.Tree implements Logger {

    /**
     * Package-visible so a subclass in this package, such as LogFileTree, can reach or reset it.
     */
    CrashReporter crashReporter;
    private GoogleAnalyticsEventSender analyticsTracker;

    public AnalyticsLogTree(CrashReporter crashReporter, GoogleAnalyticsEventSender analyticsTracker) {
        this.crashReporter = crashReporter;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        crashReporter.log(priority, tag, message);
        // A throwable is forwarded only for error-priority lines, so a warning with an exception
        // from logWarningException reaches the reporter as text only.
        if (t != null && priority == Log.ERROR) {
            crashReporter.logException(t);
        }
    }

    @Override
    public void logWithTag(String tag, String eventAction, String label) {
        // The tag becomes the event category inside the message text, not the Timber tag.
        i(LogMessages.formatUserEvent(tag, eventAction, label));
    }

    @Override
    public void logMessage(String screen) {
        i(LogMessages.formatScreenView(screen));
    }

    @Override
    public void logErrorEvent(AnalyticsEvent analyticsEvent) {
        analyticsTracker.send(analyticsEvent);
    }

    @Override
    public void logFormatted(String template, Object... params) {
        i(template, params);
    }

    @Override
    public void logException(Throwable e) {
        e(e);
    }

    @Override
    public void logExceptionFormatted(Throwable e, String template, Object... params) {
        e(e, template, params);
    }

    @Override
    public void logWarning(String template, Object... params) {
        w(template, params);
    }

    @Override
    public void logWarningException(Throwable e, String template, Object... params) {
        w(e, template, params);
    }

    @Override
    public void logDebug(String template, Object... params) {
        d(template, params);
    }

    @Override
    public void logError(String template, Object... params) {
        e(template, params);
    }

    @Override
    public void flush() {
    }

}
