/*
 * Sends the store's install-referrer broadcast through the application and checks that the
 * receiver registered for it writes the referrer extra, unchanged, into two separate preference
 * files.
 */
package com.velleza.android.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallTrackingReceiverTest {

    /** The store's install-referrer broadcast reaches the manifest's receiver, which keeps it for Tune and GA. */
    @Test
    public void installReferrerBroadcastIsKept() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=store&utm_campaign=spring"));
        // The broadcast is delivered on the main looper, so the looper must be idled before the
        // preferences are read; without this both reads would return null.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("utm_source=store&utm_campaign=spring",
                app.getSharedPreferences("com.tune", 0).getString("install_referrer", null));
        assertEquals("utm_source=store&utm_campaign=spring",
                app.getSharedPreferences("gaInstallData", 0).getString("referrer", null));
    }
}
