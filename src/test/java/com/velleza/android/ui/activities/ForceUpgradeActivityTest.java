/*
 * Shows that an update demanded by the StandInServer's configuration reaches the user. The starter
 * launched after requireUpdate opens ForceUpgradeActivity, whose title, message and button carry
 * the three server strings in that order, and whose button then opens the app's store page.
 */
package com.velleza.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.velleza.android.R;
import com.velleza.android.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ForceUpgradeActivityTest {

    /** The server's configuration requires an update; the starter opens its offer, whose button opens the store page. */
    @Test
    public void anUpdateTheServerRequiresOpensTheStorePage() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            // Called before launch so the configuration is in place when the starter starts; the
            // three strings come back as the title, the message and the button label.
            server.requireUpdate("Update required", "This version is no longer supported.", "Update now");
            Activity starter = StartApp.launch();

            Intent offer = shadowOf(starter).getNextStartedActivity();
            assertEquals(ForceUpgradeActivity.class.getName(), offer.getComponent().getClassName());
            ForceUpgradeActivity activity = Robolectric.buildActivity(ForceUpgradeActivity.class, offer).setup().get();
            assertEquals("Update required", ((TextView) activity.findViewById(R.id.title)).getText().toString());
            assertEquals("This version is no longer supported.", ((TextView) activity.findViewById(R.id.message)).getText().toString());
            TextView button = activity.findViewById(R.id.button);
            assertEquals("Update now", button.getText().toString());

            button.performClick();
            StartApp.settle();
            // Only the data string of the started intent is compared, not its action or component.
            assertEquals("https://play.google.com/store/apps/details?id=com.velleza.android",
                    shadowOf(activity).getNextStartedActivity().getDataString());
        } finally {
            server.shutdown();
        }
    }
}
