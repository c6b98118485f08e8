/*
 * Receives an install broadcast and hands the same context and intent first to TuneTracker, then
 * to the Google Analytics CampaignTrackingReceiver. Any exception is reported through the injected
 * Logger.
 */
package com.velleza.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.tune.TuneTracker;
import com.velleza.android.App;
import com.velleza.android.errors.InstallTrackingException;
import com.velleza.android.kotlin.common.logging.Logger;

public class InstallTrackingReceiver extends BroadcastReceiver {

    Logger reporter;

    @Override public void onReceive(Context context, Intent intent) {
        ((App) context.getApplicationContext()).getComponent().inject(this);

        // Both trackers share one try, so an exception from TuneTracker skips the Google Analytics
        // call. The exception is wrapped and logged, not rethrown.
        try {
            // Track the Install event with Tune
            new TuneTracker().onReceive(context, intent);

            // Track the Install event with Google Analytics
            new CampaignTrackingReceiver().onReceive(context, intent);
        } catch (Exception e) {
            reporter.logException(new InstallTrackingException("Error tracking install event.", e));
        }
    }
}
