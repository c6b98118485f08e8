/*
 * Clears every notification this app has posted, using the context given at construction. If the
 * notification service is unavailable, nothing happens.
 */
package com.velleza.android.app;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationCanceller
{
    private final Context context;

    public NotificationCanceller(Context context) {
        this.context = context;
    }

    public void cancelAllNotifications() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null)
            manager.cancelAll();
    }
}
