/*
 * Extends the analytics tree so each logged line, after reaching the crash reporter, is also kept
 * in a bounded in-memory history and published to subscribers of an Rx subject. flush() empties
 * that history and deletes .log files from the app's external files directory on a background
 * thread.
 */
package com.velleza.android.logging;

import android.app.Application;
import android.os.AsyncTask;

import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.logging.Logger.LogRecord;
import com.velleza.android.services.CrashReporter;
import com.velleza.android.analytics.GoogleAnalyticsEventSender;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Deque;

public class LogFileTree extends AnalyticsLogTree implements Logger {

    private static final int MAX_LOG_ENTRIES = 200;
    private final Application application;
    /**
     * Sized one above the cap because addEntry appends before trimming, so the deque briefly holds
     * 201 records.
     */
    private final Deque<LogRecord> recentLogs = new ArrayDeque<>(MAX_LOG_ENTRIES + 1);
    /**
     * A PublishSubject delivers only records emitted after a subscriber attaches, so earlier lines
     * exist only in recentLogs.
     */
    private final io.reactivex.subjects.PublishSubject<LogRecord> logSubject = io.reactivex.subjects.PublishSubject.create();

    public LogFileTree(Application application, CrashReporter crashReporter, GoogleAnalyticsEventSender analyticsTracker) {
        super(crashReporter, analyticsTracker);
        this.application = application;
        this.crashReporter = crashReporter;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        super.log(priority, tag, message, t);
        addEntry(new LogRecord(priority, tag, message));
    }

    // Keeps only the most recent entries and publishes each new one.
    private synchronized void addEntry(LogRecord logRecord) {
        // Synchronized because log() can run on any thread and ArrayDeque is not thread-safe.
        recentLogs.addLast(logRecord);

        // Example: with 200 records stored, the 201st makes the size 201, so the oldest is dropped
        // and 200 remain.
        if (recentLogs.size() > MAX_LOG_ENTRIES) {
            recentLogs.removeFirst();
        }
        logSubject.onNext(logRecord);
    }

    @Override
    public void flush() {
        recentLogs.clear();
        // Deletes the stored .log files off the main thread.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                // getExternalFilesDir returns null when shared storage is unavailable, and
                // listFiles returns null if the directory cannot be read; both cases skip
                // deletion. Only top-level entries are checked.
                File appFilesDir = application.getExternalFilesDir(null);
                if (appFilesDir != null) {
                    File[] appFiles = appFilesDir.listFiles();
                    if (appFiles == null) {
                        return null;
                    }
                    for (File appFile : appFiles) {
                        if (appFile.getName().endsWith(".log")) {
                            appFile.delete();
                        }
                    }
                }
                return null;
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

}
