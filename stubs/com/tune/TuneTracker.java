// Stand-in for Tune's install receiver (com.tune.TuneTracker): keeps the install referrer in the
// app's preferences instead of sending it.
package com.tune;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TuneTracker extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null) {
            context.getSharedPreferences("com.tune", Context.MODE_PRIVATE).edit()
                    .putString("install_referrer", referrer).apply();
        }
    }
}
