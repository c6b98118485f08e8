/*
 * Launches an activity intent by wrapping it in a PendingIntent and sending it at once, with a
 * logged fallback.
 */
package com.velleza.android.app;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

public class PendingIntentSender
{
    /**
     * Starts the intent through a PendingIntent, so it opens even when the caller's context is not
     * an activity. A cancelled PendingIntent falls back to a plain start in a new task.
     */
    public static void sendPendingIntent(Context context, Intent intent) {
        try {
            // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces
            // its extras with this intent's.
            PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE).send();
        } catch (PendingIntent.CanceledException ex) {
            Timber.e(ex, "CanceledException");
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
